/*
 * Draws a GraphView on a recording Canvas and checks the labels and line styles for a yearly
 * series with a forecast. texts collects every drawText call in order. dashed records, for each
 * drawLine, whether its paint had a path effect.
 */
package com.telmelix.smokingtracker

import android.graphics.Canvas
import android.graphics.Paint
import android.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import com.telmelix.smokingtracker.model.GraphEntry
import com.telmelix.smokingtracker.type.GraphInterval
import com.telmelix.smokingtracker.ui.view.GraphView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class GraphViewTest {
    private val texts = mutableListOf<String>()
    private val dashed = mutableListOf<Boolean>()
    private val canvas = object : Canvas() {
        override fun drawText(text: String, x: Float, y: Float, paint: Paint) { texts += text }
        override fun drawLine(a: Float, b: Float, c: Float, d: Float, paint: Paint) { dashed += paint.pathEffect != null }
    }

    /**
     * The app theme lets the view resolve its styled attributes. Laying it out at 1000×800 gives
     * onDraw a real size.
     */
    private fun graph() = GraphView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_SmokingTracker))
        .apply { layout(0, 0, 1000, 800) }

    @Test
    fun pastSolidForecastDashedWithMonthLabels() {
        val jan = LocalDateTime.of(2025, 1, 1, 0, 0)
        graph().apply {
            // The Triple holds the past entries, the forecast entries and the interval. April's
            // single entry is the forecast.
            setData(Triple(listOf(GraphEntry(4, jan), GraphEntry(0, jan.plusMonths(1)), GraphEntry(2, jan.plusMonths(2))),
                listOf(GraphEntry(1, jan.plusMonths(3))), GraphInterval.YEARLY))
        }.onDraw(canvas)
        // y labels 4..0, then one x label per non-zero month (February's 0 is dropped)
        assertEquals(listOf("4", "3", "2", "1", "0", "Jan", "Mar", "Apr"), texts)
        // two axes, one solid segment, one dashed segment into the forecast
        assertEquals(listOf(false, false, false, true), dashed)
    }
}
