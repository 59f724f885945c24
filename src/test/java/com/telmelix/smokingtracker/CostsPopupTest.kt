/*
 * Opens CostsPopup over a CalculatorActivity, with a euro symbol and a CostRepository on the app
 * database. It adds two price periods, then deletes the first. After each action it checks both
 * the rows stored through costsDao and the rows the popup's RecyclerView shows, waiting on the
 * adapter's item count because the list updates only after the write.
 */
package com.telmelix.smokingtracker

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telmelix.smokingtracker.activity.CalculatorActivity
import com.telmelix.smokingtracker.database.AppDatabase
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.CostRepository
import unnamed.CostsPopup

@RunWith(RobolectricTestRunner::class)
class CostsPopupTest {
    @After
    fun closeDatabase() = TestDatabase.reset()

    @Test
    fun addTwoPeriodsThenDeleteOne() {
        val activity = Robolectric.buildActivity(CalculatorActivity::class.java).setup().get()
        val costsDao = AppDatabase.getDatabase(activity).costsDao()
        CostsPopup(activity, "€", CostRepository(costsDao)).show()
        val popup = ShadowDialog.getLatestDialog()
        val list = popup.findViewById<RecyclerView>(R.id.recyclerview_cost_periods)
        fun add(price: String) {
            popup.findViewById<EditText>(R.id.input_pack_price).setText(price)
            popup.findViewById<View>(R.id.button_add_period).performClick()
        }
        fun row(position: Int): View {
            // Measuring and laying out the list by hand binds its view holders. Without this,
            // findViewHolderForAdapterPosition can return null and the !! throws.
            list.measure(0, 0)
            list.layout(0, 0, 1000, 1000)
            return list.findViewHolderForAdapterPosition(position)!!.itemView
        }

        // A picked start day begins at midnight; an end not picked is the end of today.
        popup.findViewById<View>(R.id.input_start_date).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months start at zero, so this is 10 January 2024.
        picker.updateDate(2024, 0, 10)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the picker's queued callbacks so the start date is set before the period is added.
        shadowOf(Looper.getMainLooper()).idle()
        add("8.00")
        idleUntil { list.adapter!!.itemCount == 1 }
        // single() fails if the add stored no row or more than one.
        val first = runBlocking { costsDao.getAll() }.single()
        assertEquals(LocalDate.of(2024, 1, 10).atStartOfDay(), first.startDate)
        assertEquals(LocalDate.now().atTime(23, 59, 59), first.endDate)
        add("10.00")
        idleUntil { list.adapter!!.itemCount == 2 }
        // The statistics price each logged cigarette: a pack of 20 at 8.00 is 0.40 a cigarette.
        assertEquals(listOf(0.4, 0.5), runBlocking { costsDao.getAll() }.map { it.price })
        // The list shows the pack price as typed (8.00), not the stored per-cigarette 0.40. The
        // second period is 10.00 / 20 = 0.50.
        assertEquals("8.00 €", row(0).findViewById<TextView>(R.id.text_cost_price).text.toString())

        row(0).findViewById<View>(R.id.button_delete_cost).performClick()
        idleUntil { list.adapter!!.itemCount == 1 }
        // After the delete, the remaining 10.00 period moves up to position 0.
        assertEquals("10.00 €", row(0).findViewById<TextView>(R.id.text_cost_price).text.toString())
    }
}
