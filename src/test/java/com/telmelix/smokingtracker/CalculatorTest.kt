/*
 * Drives CalculatorActivity through its view binding. Each test types the inputs, presses
 * calculate, and reads the summary dialog once it is showing. TestDatabase.reset runs after every
 * test.
 */
package com.telmelix.smokingtracker

import android.widget.TextView
import com.telmelix.smokingtracker.activity.CalculatorActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CalculatorTest {
    /**
     * JUnit builds a new instance of this class for each test, so every test gets its own activity
     * and binding.
     */
    private val activity = Robolectric.buildActivity(CalculatorActivity::class.java).setup().get()
    private val binding = activity.binding!!

    @After
    fun closeDatabase() = TestDatabase.reset()

    /**
     * Waits for the dialog to show, since it can appear only after the click's work has finished.
     * Returns the per-day line.
     */
    private fun calculate(): String {
        binding.calculateButton.performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.text_per_day).text.toString()
    }

    @Test
    fun summaryShowsCostsAndItsButtonClosesTheScreen() {
        binding.cigarettesPerDayInput.setText("10")
        binding.cigarettesPerPackInput.setText("20")
        binding.pricePerPackInput.setText("8.00")
        // 10 cigarettes from packs of 20 is half a pack a day, so 4.00 at 8.00 a pack. The next
        // lines show 30 days as 120.00 and 365 days as 1460.00.
        assertEquals("4.00 € per day", calculate())
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("120.00 € per month", dialog.findViewById<TextView>(R.id.text_per_month).text.toString())
        assertEquals("1460.00 € per year", dialog.findViewById<TextView>(R.id.text_per_year).text.toString())
        clickInLatestPopup(R.id.button_confirm)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun minusStopsAtZeroAndAnEmptyPriceCountsAsZero() {
        binding.cigarettesPerDayInput.setText("1")
        // Starting from 1, the first press gives 0 and the second leaves it at 0, never negative.
        binding.decreaseButton.performClick()
        binding.decreaseButton.performClick()
        assertEquals("0", binding.cigarettesPerDayInput.text.toString())
        // Sets the count back to 1, so the zero cost below comes only from the empty price.
        binding.increaseButton.performClick()
        binding.pricePerPackInput.setText("")
        assertEquals("0.00 € per day", calculate())
    }
}
