/*
 * Shows a spending summary in a popup. onCreated fills three text views, each with its amount
 * formatted and followed by the currency and worded through host's strings, and then wires the
 * confirm button. The click dismisses the dialog before calling onFinish, so onFinish runs with
 * the popup already closed.
 */
package unnamed

import android.content.Context
import android.widget.Button
import android.widget.TextView
import com.telmelix.smokingtracker.R
import java.text.DecimalFormat

/** Spending per day, month and year. */
data class Summary(val perDay: Double, val perMonth: Double, val perYear: Double)

/** A summary with the currency its amounts are shown in. */
data class SummaryCard(val summary: Summary, val currency: String)

/**
 * Shows the calculator's summary; its button closes the popup and then runs onFinish.
 */
class SummaryDialog(
    context: Context,
    private val card: SummaryCard,
    private val onFinish: () -> Unit,
    private val host: Context,
) : BasePopup(context, R.layout.summary_popup) {
    override fun onCreated() {
        // The pattern 0.00# shows two to three decimals, so 12.5 appears as 12.50 and 1.2346 as
        // 1.235.
        val df = DecimalFormat("0.00#")
        fun amount(value: Double) = "${df.format(value)} ${card.currency}"
        content.findViewById<TextView>(R.id.text_per_day).text =
            host.getString(R.string.summary_per_day, amount(card.summary.perDay))
        content.findViewById<TextView>(R.id.text_per_month).text =
            host.getString(R.string.summary_per_month, amount(card.summary.perMonth))
        content.findViewById<TextView>(R.id.text_per_year).text =
            host.getString(R.string.summary_per_year, amount(card.summary.perYear))
        content.findViewById<Button>(R.id.button_confirm).setOnClickListener {
            dialog.dismiss()
            onFinish()
        }
    }
}
