/*
 * Runs one of several suspending bodies chosen by a case number, each casting the untyped receiver
 * and arg to the types it expects, so a wrong pairing fails with ClassCastException. Some bodies
 * register collectors on a shared tracker or forward values to collectors and suspend functions.
 * Others load or delete history entries and notes, or update notification settings, through DAOs
 * and then refresh the owning screen. Most bodies return xa2.a when done, while cases 4, 5, 13 and
 * 14 return whatever the invoked function returns.
 */
package unnamed

import com.telmelix.smokingtracker.NotesActivity
import com.telmelix.smokingtracker.database.entity.HistoryEntity
import com.telmelix.smokingtracker.database.entity.NoteEntity
import com.telmelix.smokingtracker.database.entity.NotificationsSettingsEntity
import com.telmelix.smokingtracker.model.HistoryEntry
import com.telmelix.smokingtracker.model.NoteEntry

/**
 * caseId selects the body, and receiver and arg are unchecked operands whose meaning depends on
 * that case.
 */
class SuspendTask(val caseId: Int, val receiver: Any? = null, val arg: Any? = null) {

    /**
     * No case reads result, and any caseId outside 0 to 17 falls through to caseDefault.
     */
    suspend fun invokeSuspend(result: Any?): Any? {
        return when (caseId) {
            0 -> caseZero(result)
            1 -> caseOne(result)
            2 -> caseTwo(result)
            3 -> caseThree(result)
            4 -> caseFour(result)
            5 -> caseFive(result)
            6 -> caseSix(result)
            7 -> caseSeven(result)
            8 -> caseEight(result)
            9 -> caseNine(result)
            10 -> caseTen(result)
            11 -> caseEleven(result)
            12 -> caseTwelve(result)
            13 -> caseThirteen(result)
            14 -> caseFourteen(result)
            15 -> caseFifteen(result)
            16 -> caseSixteen(result)
            17 -> caseSeventeen(result)
            else -> caseDefault(result)
        }
    }

    /**
     * Registers a wrapped collector with the tracker, emits a first value to it, and then runs the
     * follow-up through ji1.e.
     */
    private suspend fun caseZero(result: Any?): Any? {
        val collector = receiver as wn1
        val safeBlock = arg as mb<Any?>
        val safeCollector = kb(safeBlock, collector)
        val tracker = safeBlock.a
        // Holding tracker.c keeps the membership check and the state initialisation atomic against
        // concurrent registrations.
        synchronized(tracker.c) {
            // A duplicate registration makes add return false, so nothing is emitted for it.
            if (tracker.d.add(safeCollector)) {
                // A size of 1 means this is the first collector, so only then is tracker.e read
                // and tracker.c() called, and later collectors reuse the stored state.
                if (tracker.d.size == 1) {
                    tracker.e = tracker.a()
                    ke.g().b(ze0.a, "${tracker::class.java.simpleName}: initial state = ${tracker.e}")
                    tracker.c()
                }
                val initialState = tracker.e
                // safeBlock.d decides between wrapping safeBlock.c() in gf0 and sending ff0.a.
                val result2 = if (safeBlock.d(initialState)) gf0(safeBlock.c()) else ff0.a
                collector.e(result2)
            }
        }

        // This step sits outside the lock because Kotlin forbids suspension points inside a
        // synchronized block.
        val safeContinuation = jb(0, safeBlock, safeCollector)
        ji1.e(collector, safeContinuation)
        return xa2.a

    }
    private suspend fun caseOne(result: Any?): Any? {(arg as w90).c(receiver as wn1); return xa2.a}
    private suspend fun caseTwo(result: Any?): Any? {((arg as x90<Any?>).V as mv0<Any?>).a(receiver as nv0<Any?>); return xa2.a}
    private suspend fun caseThree(result: Any?): Any? {(receiver as mv0<Any>).a(arg as mw1<Any?>); return xa2.a}
    private suspend fun caseFour(result: Any?): Any? {return (receiver as suspend (fn1<Any>) -> Any?)(arg as fn1<Any>)}
    private suspend fun caseFive(result: Any?): Any? {return (receiver as suspend (Any?) -> Any?)((arg as zq1<Any>).c)}
    private suspend fun caseSix(result: Any?): Any? {wl0.e(receiver as q1<Any>, arg as zq1<Any>); return xa2.a}
    private suspend fun caseSeven(result: Any?): Any? {
        arg as HistoryEntry
        // Deleting the most recent entry invalidates the achievements earned since it.
        if ((receiver as HomeFragment).lastEntry?.id == arg.id) {
            // This runs before the delete, while lastEntry still names the removed entry.
            receiver.achievementRepository.dao.resetAll(false)
        }

        receiver.historyRepository.dao.delete(arg.toEntity())

        // The refreshes run after the delete, so the screen reads data without the removed entry.
        receiver.refreshHistory()
        receiver.refreshStatistics()
        receiver.refreshAchievements()

        return xa2.a

    }
    private suspend fun caseEight(result: Any?): Any? {
        // Updates the elapsed time once a second while the scope is active.
        while (true) {
            // If the context has no aq0.W element, the check compares null with false and the loop
            // keeps running.
            if (((receiver as mg0).l().r(aq0.W) as f61?)?.b() == false) return xa2.a

            arg as HomeFragment
            arg.updateElapsedTime()

            ba2.l(ba2.V(ba2.W(1000, wp0.MILLISECONDS)))
        }
    }
    private suspend fun caseNine(result: Any?): Any? {
        arg as HomeFragment
        // getLast may yield null, which clears lastEntry, and the elapsed time is still updated.
        arg.lastEntry = arg.historyRepository.dao.getLast() as HistoryEntity?
        arg.updateElapsedTime()
        return xa2.a
    }
    private suspend fun caseTen(result: Any?): Any? {
        ba2.l(1000L)
        ke.g().b(pg2.a, "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms")
        (arg as wn1).e(gf0(7))
        return xa2.a
    }
    private suspend fun caseEleven(result: Any?): Any? {
        arg as NoteEditorFragment
        // The inputs are filled only when a note with noteId exists, so a missing note leaves them
        // unchanged.
        arg.note = arg.database.notesDao().getById(arg.noteId) as NoteEntity?
        arg.note?.let { note ->
            arg.binding.titleInput.setText(note.title)
            arg.binding.contentInput.setText(note.content)
            arg.binding.moodSlider.value = note.mood
        }


        return xa2.a
    }
    private suspend fun caseTwelve(result: Any?): Any? {
        receiver as NotesActivity
        receiver.database.notesDao().delete((arg as NoteEntry).toEntity())
        // The list is refreshed only after the delete call returns.
        receiver.refreshNotes()
        return xa2.a
    }
    private suspend fun caseThirteen(result: Any?): Any? {return (receiver as suspend (im1<Any?>) -> Any?)(arg as im1<Any?>)}
    private suspend fun caseFourteen(result: Any?): Any? {
        val rkey = j72.i
        // The block runs only when the context holds an element under j72.i.
        if((receiver as mg0).l().r(rkey)!=null) {
            return (arg as suspend () -> Any?)()
        }
        throw IllegalStateException("Expected a TransactionElement in the CoroutineContext but none was found.")
    }
    private suspend fun caseFifteen(result: Any?): Any? {
        (receiver as SettingsFragment).notificationsSettingsRepository.dao.update(arg as NotificationsSettingsEntity)
        return xa2.a
    }
    private suspend fun caseSixteen(result: Any?): Any? {
        receiver as SettingsFragment
        // The change is handed to the fragment's runDatabaseTask instead of being written here.
        receiver.runDatabaseTask(SettingsDatabaseTask(arg as rz0, receiver, null))
        return xa2.a

    }
    private suspend fun caseSeventeen(result: Any?): Any? {
        arg as pz0
        // The cast sits inside the try, so arg.g() runs even when the cast or b() throws.
        try {
            receiver as q82<Any?>
            receiver.b()
        } finally {
            arg.g()
        }
        return xa2.a
    }
    private suspend fun caseDefault(result: Any?): Any? {
        (arg as nv0<Any?>).e(receiver)
        return xa2.a
    }
}
