/*
 * Builds the settings page. It opens every repository from the app database, fills the theme,
 * language and currency dropdowns once the stored row loads, and wires buttons to popups, the
 * about screen and the document pickers. Dropdown changes re-read the stored row and save only a
 * changed copy. Export and import run as coroutines in lifecycleScope behind a progress bar, with
 * the import popup and importLauncher sharing the picked file through selectedFileText and
 * selectedFileUri.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.telmelix.smokingtracker.R
import com.telmelix.smokingtracker.activity.AboutActivity
import com.telmelix.smokingtracker.database.AppDatabase
import com.telmelix.smokingtracker.database.entity.SettingsEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.poi.xssf.usermodel.XSSFWorkbook

/**
 * The popup's three no-argument callbacks: open a file, confirm, and dismiss.
 */
typealias UploadCallback = () -> Unit

/** MainActivity's fourth page: theme, language, currency, notifications, cost periods, export and import. */
class SettingsFragment : BaseFragment() {

    /**
     * All of these are set in onCreateView, and reading any before then throws
     * UninitializedPropertyAccessException; NotificationsSettingsViewModel reads
     * notificationsSettingsRepository from here.
     */
    lateinit var settingsRepository: SettingsRepository
    lateinit var notificationsSettingsRepository: NotificationsSettingsRepository
    lateinit var costsRepository: CostRepository
    lateinit var historyRepository: HistoryRepository
    lateinit var achievementRepository: AchievementResetter
    lateinit var notesRepository: NotesRepository
    private lateinit var progressBar: ProgressBar

    // The upload popup's file line and the document picked for import, kept while the popup is open
    var selectedFileText: TextView? = null
    var selectedFileUri: Uri? = null

    /**
     * Registered as a field so it exists before the fragment is created, as the Activity Result
     * API requires; a null uri means the user cancelled, and nothing is written.
     */
    private val exportLauncher = registerForActivityResult(
        object : ActivityResultContracts.CreateDocument() {
            // Overrides the contract's MIME type so the created document is typed as an xlsx
            // workbook.
            override fun createIntent(context: Context, input: String): Intent =
                super.createIntent(context, input).setType(NotificationHelper.XLSX_MIME)
        }
    ) { uri -> if (uri != null) lifecycleScope.launch { exportWorkbook(uri) } }

    /**
     * showUploadPopup gives OpenDocument only the xlsx type; picking a file stores its uri and
     * updates the popup line if one is shown.
     */
    private val importLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) {
            selectedFileUri = uri
            // Example: with label L and a document named data.xlsx, the line reads L: data.xlsx.
            selectedFileText?.text = "%1\$s: %2\$s".format(getString(R.string.upload_popup_file), displayName(uri))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        // Repositories are rebuilt from the database on every view creation, before any click
        // handler can use them.
        val database = AppDatabase.getDatabase(requireContext())
        settingsRepository = SettingsRepository(database.settingsDao())
        notificationsSettingsRepository = NotificationsSettingsRepository(database.notificationsSettingsDao())
        costsRepository = CostRepository(database.costsDao())
        historyRepository = HistoryRepository(database.historyDao())
        achievementRepository = AchievementResetter(database.achievementDao())
        notesRepository = NotesRepository(database.notesDao())
        progressBar = view.findViewById(R.id.progress_data)

        view.findViewById<Button>(R.id.button_notifications).setOnClickListener {
            // Runs in lifecycleScope, so it stops if the fragment is destroyed.
            lifecycleScope.launch { notificationSettingsUpdate(this@SettingsFragment) }
        }
        view.findViewById<Button>(R.id.button_costs).setOnClickListener {
            lifecycleScope.launch { costsPopupUpdate(this@SettingsFragment) }
        }
        view.findViewById<Button>(R.id.button_export).setOnClickListener {
            // The string resource is only the suggested file name, and the user can change it in
            // the picker.
            exportLauncher.launch(getString(R.string.settings_export_file_name))
        }
        view.findViewById<Button>(R.id.button_import).setOnClickListener { showUploadPopup() }
        view.findViewById<Button>(R.id.button_about).setOnClickListener {
            startActivity(Intent(requireContext(), AboutActivity::class.java))
        }

        // Loaded asynchronously; when no row is stored, the dropdowns are never filled.
        lifecycleScope.launch { settingsRepository.settingsDao.get()?.let { showSettings(view, it) } }
        return view
    }

    /**
     * Fills the dropdowns with the stored row; each choice changes its own field of the row as it
     * stands when the choice is made, is saved, and the activity recreated.
     */
    private fun showSettings(view: View, settings: SettingsEntity) {
        // change gets the freshest row, falling back to the row first shown if none exists.
        // Picking the value already stored yields an equal copy and no save; for example, choosing
        // theme 2 while theme is 2 saves nothing.
        val save = { change: (SettingsEntity) -> SettingsEntity ->
            lifecycleScope.launch {
                val current = settingsRepository.settingsDao.get() ?: settings
                val changed = change(current)
                if (changed != current) SettingsViewModel(this@SettingsFragment, changed, 1).invoke(this)
            }
        }
        val themes = resources.getStringArray(R.array.theme_options)
        // The stored index selects the label directly, so theme_options must list entries in the
        // order applySettings reads theme values, and an index past the array's end throws.
        setUpDropdown(view.findViewById(R.id.spinner_theme), themes, themes[settings.theme]) {
            save { row -> row.copy(theme = it) }
        }
        val languages = resources.getStringArray(R.array.language_options)
        // The same index also picks the code from language_codes in applySettings, so both arrays
        // must stay aligned.
        setUpDropdown(view.findViewById(R.id.spinner_language), languages, languages[settings.language]) {
            save { row -> row.copy(language = it) }
        }

        // The last currency option stands for the custom currency typed below it
        val currencies = resources.getStringArray(R.array.currency_options)
        // Example: with four options, custom is 3 and the first three are the fixed currencies.
        val custom = currencies.size - 1
        // A stored currency outside the fixed options, such as one typed earlier, counts as custom
        // and shows the input.
        val isCustom = settings.currency !in currencies.take(custom)
        val customLayout = view.findViewById<View>(R.id.layout_custom_currency)
        val customInput = view.findViewById<EditText>(R.id.input_custom_currency)
        customLayout.visibility = if (isCustom) View.VISIBLE else View.GONE
        customInput.setText(settings.customCurrency)
        setUpDropdown(view.findViewById(R.id.spinner_currency), currencies,
            if (isCustom) currencies[custom] else settings.currency) {
            // Choosing the custom entry only reveals the input; nothing is saved until text is
            // confirmed.
            if (it == custom) customLayout.visibility = View.VISIBLE
            else save { row -> row.copy(currency = currencies[it]) }
        }
        customInput.setOnEditorActionListener { _, actionId, _ ->
            val text = customInput.text.toString().trim()
            // Input that is blank after trimming is ignored; a typed value is stored as both
            // currency and customCurrency.
            if (actionId == EditorInfo.IME_ACTION_DONE && text.isNotEmpty()) {
                save { row -> row.copy(currency = text, customCurrency = text) }
            }
            // Returning false leaves the action unconsumed, so the keyboard's default handling
            // still runs.
            false
        }
    }

    private fun setUpDropdown(dropdown: AutoCompleteTextView, items: Array<String>, shown: String, onPick: (Int) -> Unit) {
        dropdown.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, items))
        // false turns off filtering, so showing the stored value keeps every option in the list.
        dropdown.setText(shown, false)
        dropdown.setOnItemClickListener { _, _, position, _ -> onPick(position) }
    }

    private fun showUploadPopup() {
        val onOpenFile: UploadCallback = {
            importLauncher.launch(arrayOf(NotificationHelper.XLSX_MIME))
        }
        val onConfirm: UploadCallback = {
            // Confirm without a picked file does nothing
            selectedFileUri?.let { uri -> lifecycleScope.launch { importWorkbook(uri) } }
        }
        val onDismiss: UploadCallback = {
            selectedFileUri = null
            selectedFileText = null
        }
        // Kind 5 makes the popup's file TextView land in selectedFileText, where importLauncher
        // writes the picked name; onDismiss clears both fields again.
        PopupController(requireActivity(), NotificationsSettingsViewModel(this, 5), onOpenFile, onConfirm, onDismiss).show()
    }

    /**
     * Falls back to the unknown-file string when the query returns no cursor, no row or no
     * display-name column; use closes the cursor either way.
     */
    private fun displayName(uri: Uri): String =
        requireContext().contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (cursor.moveToFirst() && nameIndex != -1) cursor.getString(nameIndex) else null
        } ?: getString(R.string.upload_popup_file_unknown)

    /**
     * Shows the progress bar, lets ExportWorkbookTask write every repository to uri while it
     * reports progress, then hides the bar.
     */
    suspend fun exportWorkbook(uri: Uri) {
        progressBar.visibility = View.VISIBLE
        ExportWorkbookTask(
            costsRepository,
            achievementRepository,
            requireActivity(),
            historyRepository,
            notesRepository,
            notificationsSettingsRepository,
            { progressBar.progress = it },
            settingsRepository,
            uri
        ).run()
        progressBar.visibility = View.GONE
    }

    /** Replaces the stored data with the workbook's sheets, in the export's order, then recreates the activity. */
    suspend fun importWorkbook(uri: Uri) {
        progressBar.visibility = View.VISIBLE
        // The stream is opened and parsed on the IO dispatcher; if the resolver returns a null
        // stream, !! throws.
        val workbook = withContext(Dispatchers.IO) {
            requireContext().contentResolver.openInputStream(uri)!!.use { XSSFWorkbook(it) }
        }
        // use closes the workbook once the sheet steps have finished or failed.
        workbook.use {
            // Each step reads one sheet into its repository, and the progress reported by the
            // runner drives the bar.
            StepProgressRunner(
                listOf(
                    SheetSpec(45) { SpreadsheetImporter.importHistory(workbook, historyRepository, it) },
                    SheetSpec(30) { SpreadsheetImporter.importAchievements(workbook, achievementRepository, it) },
                    SheetSpec(5) { SpreadsheetImporter.importCosts(workbook, costsRepository, it) },
                    SheetSpec(5) { SpreadsheetImporter.importNotes(workbook, notesRepository, it) },
                    SheetSpec(5) { SpreadsheetImporter.importSettings(workbook, settingsRepository, it) },
                    SheetSpec(5) {
                        SpreadsheetImporter.importNotificationsSettings(workbook, notificationsSettingsRepository, it)
                    }
                )
            ).runSteps { progressBar.progress = it }
        }
        progressBar.visibility = View.GONE
        // Recreating rebuilds the activity and its pages so they show the imported data.
        requireActivity().recreate()
    }
}
