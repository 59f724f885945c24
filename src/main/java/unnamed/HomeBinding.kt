/*
 * Plain holder for the home screen's root view and the widgets its code updates: the add button,
 * date, period totals, day stepping buttons, history list and timer label.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class HomeBinding(
    val root: View,
    val addEntryButton: Button,
    val currentDate: TextView,
    val dailyValue: TextView,
    val monthlyValue: TextView,
    val nextDayButton: ImageButton,
    val previousDayButton: ImageButton,
    val recyclerViewHistory: RecyclerView,
    val timerLabel: TextView,
    val weeklyValue: TextView
)
