/*
 * Tests NotesActivity end to end: two notes are added through the editor fragment, one is opened
 * in a popup, one is edited, and one is deleted after a cancel. The two top-level helpers are also
 * used by the other test classes in this package: one polls the main looper until a condition
 * holds, the other clicks inside the latest dialog. The local functions read the adapter's list,
 * lay out the RecyclerView to reach its rows, and run the editor's save-and-confirm flow.
 */
package com.telmelix.smokingtracker

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.telmelix.smokingtracker.activity.NotesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Runs the main looper until cond holds (Room works on its own threads). */
fun idleUntil(cond: () -> Boolean) {
    // Polls for at most 30 s and sleeps 20 ms between rounds so background threads can post their
    // results. Past the deadline, check throws IllegalStateException with "timed out".
    val end = System.currentTimeMillis() + 30_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (cond()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** Clicks a view of the popup shown last. */
fun clickInLatestPopup(id: Int) {
    ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

@RunWith(RobolectricTestRunner::class)
class NotesTest {
    @After
    fun closeDatabase() = TestDatabase.reset()

    @Test
    fun addOpenEditAndDeleteNotes() {
        val activity = Robolectric.buildActivity(NotesActivity::class.java).setup().get()
        val binding = activity.binding!!
        idleUntil { binding.emptyView.visibility == View.VISIBLE }

        fun titles() = activity.adapter.currentList.map { it.title }
        fun row(position: Int): View {
            // A new measure and layout pass binds the rows added since the last pass. Without it,
            // findViewHolderForAdapterPosition returns null and the !! throws.
            binding.notesRecyclerView.measure(0, 0)
            binding.notesRecyclerView.layout(0, 0, 1000, 2000)
            return binding.notesRecyclerView.findViewHolderForAdapterPosition(position)!!.itemView
        }
        fun editor() = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)?.view
        fun save(title: String, content: String) {
            idleUntil { editor() != null }
            editor()!!.findViewById<EditText>(R.id.input_title).setText(title)
            editor()!!.findViewById<EditText>(R.id.input_content).setText(content)
            editor()!!.findViewById<View>(R.id.button_save).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Saving asks for confirmation in a popup. The editor only goes away after the confirm
            // click, and the last wait checks for that.
            clickInLatestPopup(R.id.button_confirm)
            idleUntil { editor() == null }
        }

        // A blank title is stored trimmed, as an empty title.
        binding.addNoteButton.performClick()
        save("  ", "first")
        binding.addNoteButton.performClick()
        save("Second", "second")
        // Newest first: "Second" was added last, and the blank title comes back as an empty
        // string.
        idleUntil { titles() == listOf("Second", "") }
        assertEquals(View.GONE, binding.emptyView.visibility)

        row(0).performClick()
        assertEquals("Second", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.note_title).text.toString())

        // The edited note keeps its creation time, so it stays below the newer one.
        row(1).findViewById<View>(R.id.edit).performClick()
        // Waits until the stored content is in the fields, so save types over loaded text instead
        // of racing it. A missing view yields "null", which keeps the loop waiting.
        idleUntil { editor()?.findViewById<EditText>(R.id.input_content)?.text.toString() == "first" }
        save("First", "first, edited")
        idleUntil { titles() == listOf("Second", "First") }
        assertEquals("first, edited", activity.adapter.currentList[1].content)

        row(0).findViewById<View>(R.id.delete).performClick()
        // Cancel must leave the list unchanged, so the same row 0 can be deleted right after.
        clickInLatestPopup(R.id.button_cancel)
        row(0).findViewById<View>(R.id.delete).performClick()
        clickInLatestPopup(R.id.button_confirm)
        idleUntil { titles() == listOf("First") }
        assertNull(editor())
    }
}
