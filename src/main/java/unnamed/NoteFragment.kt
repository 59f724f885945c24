/*
 * Adds or edits one note, and its host must be NotesActivity. The note_id argument chooses the
 * mode: -1 means a new note, and any other id loads that note into the fields. In edit mode, Close
 * and back ask for confirmation first, while in add mode they pop straight away. Save always asks.
 * saveNote writes the entity, asks the activity to reload its notes, then pops this fragment. note
 * holds the loaded entity so that a save can keep its createdAt.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.telmelix.smokingtracker.activity.NotesActivity
import com.telmelix.smokingtracker.R
import com.telmelix.smokingtracker.database.AppDatabase
import com.telmelix.smokingtracker.database.entity.NoteEntity
import com.telmelix.smokingtracker.databinding.FragmentNoteBinding
import java.time.LocalDateTime
import kotlinx.coroutines.launch

class NoteFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = FragmentNoteBinding.inflate(inflater, container, false).also { binding = it }.root

        // The repository is built here, in onCreateView, so it exists before onViewCreated starts
        // the coroutine that loads the note.
        database = (requireActivity() as NotesActivity).database
        notesRepository = NotesRepository(database.notesDao())

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Get note ID from arguments
        noteId = arguments?.getLong("note_id") ?: -1L

        // Prevent clicks from passing through to fragments behind
        view.setOnTouchListener { _, event ->
            event.action == MotionEvent.ACTION_DOWN
        }

        // Set up button listeners
        binding!!.buttonClose.setOnClickListener {
            // Editing asks for confirmation before leaving. A new note closes the editor straight
            // away.
            if (noteId != -1L) {
                showConfirmDialog(false)
            } else {
                parentFragmentManager.popBackStack()
            }
        }

        binding!!.buttonSave.setOnClickListener {
            showConfirmDialog(true)
        }

        // Handle back press
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : androidx.activity.OnBackPressedCallback(true) {
            // The callback is registered with viewLifecycleOwner, so it is removed when this view
            // is destroyed and stops catching back presses.
            override fun handleOnBackPressed() {
                if (noteId != -1L) {
                    showConfirmDialog(false)
                } else {
                    parentFragmentManager.popBackStack()
                }
            }
        })

        // Update UI based on whether adding or editing
        binding!!.textTitleHeader.text = getString(R.string.analytics_notes_add_title)
        // The header was set to the add title just above, and only edit mode replaces it.
        if (noteId != -1L) {
            binding!!.textTitleHeader.text = getString(R.string.analytics_notes_edit_title)
            // Load existing note
            lifecycleScope.launch {
                // The note is kept in the field so that saveNote can reuse its createdAt. When no
                // note is found, the fields stay empty.
                note = notesRepository.getNoteById(noteId)
                note?.let {
                    binding!!.inputTitle.setText(it.title)
                    binding!!.inputContent.setText(it.content)
                    // The stored Int mood becomes the slider's Float value. For example, mood 4
                    // becomes 4.0.
                    binding!!.sliderEmotion.value = it.mood.toFloat()
                }
            }
        }

        // Set slider label formatter
        binding!!.sliderEmotion.setLabelFormatter { value ->
            when (value.toInt()) {
                // Slider values 1 to 7 map to their own strings, and any other value shows an
                // empty label.
                1 -> getString(R.string.label_emotion_1)
                2 -> getString(R.string.label_emotion_2)
                3 -> getString(R.string.label_emotion_3)
                4 -> getString(R.string.label_emotion_4)
                5 -> getString(R.string.label_emotion_5)
                6 -> getString(R.string.label_emotion_6)
                7 -> getString(R.string.label_emotion_7)
                else -> ""
            }
        }
    }

    /**
     * Confirming saves the note when isSaving, else closes the editor. Cancelling closes the
     * editor only when isSaving is false.
     */
    fun showConfirmDialog(isSaving: Boolean) {
        ConfirmDialogHelper(
            requireActivity(),
            { if (isSaving) lifecycleScope.launch { saveNote() } else parentFragmentManager.popBackStack() },
            { if (!isSaving) parentFragmentManager.popBackStack() }
        ).show()
    }

    suspend fun saveNote() {
        // The -1 sentinel becomes 0 for a new note, while editing passes on the existing id.
        val finalId = if (noteId == -1L) 0L else noteId
        // Title and content are trimmed, and the slider value is cut to an Int. createdAt comes
        // from the loaded note, or is now when there is none, for example in add mode or before
        // loading has finished. The update time is always now.
        val entity = NoteEntity(finalId, binding!!.inputTitle.text.toString().trim(), binding!!.inputContent.text.toString().trim(), binding!!.sliderEmotion.value.toInt(), note?.createdAt ?: LocalDateTime.now(), LocalDateTime.now())
        // The reload comes after the write so that the list includes this note, and the editor is
        // popped last.
        notesRepository.notesDao.upsert(entity); (requireActivity() as NotesActivity).loadNotes(); parentFragmentManager.popBackStack()
    }

    // State
    private var noteId: Long = -1
    /**
     * This stays null in add mode and until the load in onViewCreated has returned.
     */
    private var note: NoteEntity? = null

    // Data & Repository
    private var binding: FragmentNoteBinding? = null
    private lateinit var database: AppDatabase
    private lateinit var notesRepository: NotesRepository
}
