/*
 * Shows the saved notes in a RecyclerView and routes add, view, edit and delete actions to
 * NotesViewModel. setupViews builds the adapter callbacks, attaches the adapter and then starts
 * the first loadNotes. A delete goes through a confirmation dialog before the note is removed and
 * the list is reloaded. Because adapter is lateinit, loadNotes must not run before setupViews has
 * assigned it.
 */
package com.telmelix.smokingtracker.activity

import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.launch
import unnamed.ActivityNotesBinding
import unnamed.BaseActivity
import unnamed.ConfirmDialogHelper
import unnamed.Note
import unnamed.NotesAdapter
import unnamed.NotesViewModel
import unnamed.ViewModelFactory

class NotesActivity : BaseActivity<ActivityNotesBinding>(ActivityNotesBinding::inflate) {
    lateinit var adapter: NotesAdapter
    val viewModelFactory by lazy { ViewModelFactory(application) }
    val viewModel: NotesViewModel by viewModels { viewModelFactory }

    override fun setupViews() = binding!!.apply {
        addNoteButton.setOnClickListener { viewModel.showAddEditNoteDialog(this@NotesActivity) }
        backButton.setOnClickListener { finish() }

        val onEdit: (Note) -> Unit = { note -> viewModel.showAddEditNoteDialog(this@NotesActivity, note) }
        // Deleting asks for confirmation. The reload runs only after deleteNote returns, so the
        // list no longer shows the removed note.
        val onDelete: (Note) -> Unit = { note ->
            ConfirmDialogHelper(this@NotesActivity, {
                lifecycleScope.launch {
                    viewModel.deleteNote(note)
                    loadNotes()
                }
            }, {}).show()
        }
        // The second callback receives a flag: true opens the edit dialog, false starts the
        // confirmed delete.
        adapter = NotesAdapter(
            { note -> viewModel.showNoteDialog(this@NotesActivity, note) },
            { note, edit -> if (edit) onEdit(note) else onDelete(note) }
        )

        notesRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@NotesActivity)
            // Qualified because inside apply a bare adapter would refer to the RecyclerView's own
            // property.
            adapter = this@NotesActivity.adapter
        }
        lifecycleScope.launch { loadNotes() }
    }

    suspend fun loadNotes() = binding!!.apply {
        val notes = viewModel.getNotes()
        notes.list.let {
            // Exactly one view is visible: an empty list hides the RecyclerView and shows
            // emptyView.
            notesRecyclerView.isVisible = it.isNotEmpty()
            emptyView.isVisible = it.isEmpty()
            // After the update, the list scrolls back to the first item.
            adapter.updateNotes(notes.list) { notesRecyclerView.scrollToPosition(0) }
        }
    }
}
