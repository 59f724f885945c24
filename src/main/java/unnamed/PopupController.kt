/*
 * Shows one of two dialog layouts, chosen by which constructor ran, and wires their views to
 * caller-supplied callbacks in onCreated. Both constructors fill the same four untyped fields, and
 * onCreated casts them back according to kind, so each field's real type depends on the
 * constructor used. In the notification form, every checkbox or frequency change builds a new
 * entity copy and hands it to a callback at once, with no separate save step. In the upload form,
 * the caller first receives the file label view, then open, confirm and dismiss events.
 */
package unnamed

import android.app.Dialog
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.telmelix.smokingtracker.R
import com.telmelix.smokingtracker.database.entity.NotificationsSettingsEntity
import com.telmelix.smokingtracker.database.entity.SettingsEntity

/**
 * Popup that shows either the notification settings (kind 0) or the file upload dialog (kind 1).
 */
class PopupController : BasePopup {

    /**
     * 0 selects the notification form; any other value falls into onCreated's else branch, the
     * upload form.
     */
    val kind: Int
    val hostActivity: FragmentActivity
    /**
     * These four fields hold entities for kind 0 but callbacks for kind 1, so a wrong cast in
     * onCreated fails with ClassCastException.
     */
    val firstArgument: Any
    val secondArgument: Any
    val firstCallback: Function<*>
    val secondCallback: Function<*>

    constructor(
        context: FragmentActivity,
        notificationsSettings: NotificationsSettingsEntity,
        settings: SettingsEntity,
        onNotificationsChanged: NotificationsSettingsViewModel,
        onSettingsChanged: NotificationsSettingsViewModel
    ) : super(context, R.layout.notifications_popup) {
        kind = 0
        hostActivity = context
        firstArgument = notificationsSettings
        secondArgument = settings
        firstCallback = onNotificationsChanged
        secondCallback = onSettingsChanged
    }

    /**
     * The slots shift here: onFileTextReady and onOpenFile go into the argument fields, while
     * onConfirm and onDismiss go into the callback fields.
     */
    constructor(
        context: FragmentActivity,
        onFileTextReady: NotificationsSettingsViewModel,
        onOpenFile: UploadCallback,
        onConfirm: UploadCallback,
        onDismiss: UploadCallback
    ) : super(context, R.layout.upload_popup) {
        kind = 1
        hostActivity = context
        firstArgument = onFileTextReady
        secondArgument = onOpenFile
        firstCallback = onConfirm
        secondCallback = onDismiss
    }

    override fun onCreated() {
        when (kind) {
            0 -> {
                val root = content
                val checkboxSystem: CheckBox = root.findViewById(R.id.checkbox_system)
                val checkboxProgress: CheckBox = root.findViewById(R.id.checkbox_progress)
                val checkboxAchievements: CheckBox = root.findViewById(R.id.checkbox_achievements)
                val spinnerProgressFrequency: AutoCompleteTextView =
                    root.findViewById(R.id.spinner_progress_frequency)

                // Work on copies so the original entities stay untouched until a callback fires
                var notificationsSettings = (firstArgument as NotificationsSettingsEntity).copy()
                var settings = (secondArgument as SettingsEntity).copy()

                checkboxSystem.setChecked(notificationsSettings.system)
                checkboxProgress.setChecked(notificationsSettings.progress)
                checkboxAchievements.setChecked(notificationsSettings.achievements)
                val frequencyOptions = hostActivity.resources.getStringArray(R.array.frequency_options)
                spinnerProgressFrequency.setAdapter(
                    ArrayAdapter(hostActivity, android.R.layout.simple_list_item_1, frequencyOptions)
                )
                // frequency is used as an index into frequency_options, so it must lie within the
                // array bounds; for example, 1 shows the second option. Passing false stops
                // setText from filtering or opening the dropdown.
                spinnerProgressFrequency.setText(frequencyOptions[settings.frequency], false)

                val onNotificationsChanged = firstCallback as NotificationsSettingsViewModel
                // Each listener replaces the captured var with a new copy, so changes accumulate:
                // toggling system and then progress sends an entity carrying both changes.
                checkboxSystem.setOnCheckedChangeListener { _, isChecked ->
                    notificationsSettings = notificationsSettings.copy(system = isChecked)
                    onNotificationsChanged.invoke(notificationsSettings)
                }
                checkboxProgress.setOnCheckedChangeListener { _, isChecked ->
                    notificationsSettings = notificationsSettings.copy(progress = isChecked)
                    onNotificationsChanged.invoke(notificationsSettings)
                }
                checkboxAchievements.setOnCheckedChangeListener { _, isChecked ->
                    notificationsSettings = notificationsSettings.copy(achievements = isChecked)
                    onNotificationsChanged.invoke(notificationsSettings)
                }

                val onSettingsChanged = secondCallback as NotificationsSettingsViewModel
                spinnerProgressFrequency.setOnItemClickListener { _, _, position, _ ->
                    settings = settings.copy(frequency = position)
                    onSettingsChanged.invoke(settings)
                }
            }

            else -> {
                val root = content
                val txtSelectedFile: TextView = root.findViewById(R.id.text_selected_file)
                val btnOpenFile: Button = root.findViewById(R.id.button_open_file)
                val btnConfirm: Button = root.findViewById(R.id.button_confirm)

                (firstArgument as NotificationsSettingsViewModel).invoke(txtSelectedFile)
                // Positional format that joins the label and the no-file placeholder as "label:
                // value".
                txtSelectedFile.text = "%1\$s: %2\$s".format(
                    hostActivity.getString(R.string.upload_popup_file),
                    hostActivity.getString(R.string.upload_popup_file_none)
                )

                val onOpenFile = secondArgument as UploadCallback
                btnOpenFile.setOnClickListener { onOpenFile.invoke() }

                val onConfirm = firstCallback as UploadCallback
                // Confirm runs its callback before closing the dialog, and closing also fires the
                // dismiss listener below, so one confirm triggers both callbacks in that order.
                btnConfirm.setOnClickListener {
                    onConfirm.invoke()
                    (dialog as Dialog).dismiss()
                }

                // Fires on any dismissal of the dialog, including the one done by the confirm
                // button.
                val onDismiss = secondCallback as UploadCallback
                (dialog as Dialog).setOnDismissListener { onDismiss.invoke() }
            }
        }
    }
}
