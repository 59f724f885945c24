package unnamed

import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telmelix.smokingtracker.R
import com.telmelix.smokingtracker.database.entity.CostEntity
import com.telmelix.smokingtracker.model.CostEntry
import java.text.DecimalFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.launch

/**
 * Popup that lists saved cost periods and adds new ones at a pack price.
 */
class CostsPopup(
    private val context: FragmentActivity,
    private val currencySymbol: String,
    private val costsRepository: CostRepository,
) : BasePopup(context, R.layout.costs_popup) {
    override fun onCreated() {
        val inputPackPrice = content.findViewById<EditText>(R.id.input_pack_price)
        val inputStartDate = content.findViewById<EditText>(R.id.input_start_date)
        val inputEndDate = content.findViewById<EditText>(R.id.input_end_date)
        val buttonAddPeriod = content.findViewById<Button>(R.id.button_add_period)
        val recyclerView = content.findViewById<RecyclerView>(R.id.recyclerview_cost_periods)

        // Both date pickers share these values, so each picker gets the current start and end
        // dates.
        var startDate: Long? = null
        var endDate: Long? = null
        // Always two decimals, at most three. For example, 5 gives "5.00" and 5.1234 gives
        // "5.123".
        val decimalFormat = DecimalFormat("0.00#")

        // The item binder refers to the adapter it is passed into. It runs only after this is
        // assigned.
        lateinit var adapter: GenericListAdapter

        adapter = GenericListAdapter(
            R.layout.cost_container,
            { itemView, cost ->
                bindCostItem(itemView, cost, decimalFormat, currencySymbol, context, costsRepository, adapter)
            },
            ItemDiffCallback(1)
        )

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        // Load existing cost periods
        context.lifecycleScope.launch {
            // Runs in the activity's lifecycle scope, so it is cancelled when the activity is
            // destroyed.
            loadCosts(costsRepository, adapter)
        }

        // Date picker for start date
        inputStartDate.setOnClickListener {
            showDatePickerDialog(context, inputStartDate, startDate, endDate) { startDate = it }
        }

        // Date picker for end date
        inputEndDate.setOnClickListener {
            showDatePickerDialog(context, inputEndDate, startDate, endDate) { endDate = it }
        }

        // Add cost button
        buttonAddPeriod.setOnClickListener {
            // Passes the dates picked so far. Either one may still be null.
            addCostPeriod(context, startDate, endDate, costsRepository, inputPackPrice, adapter)
        }
    }
}

/** The statistics price each logged cigarette, so a pack price is stored per cigarette. */
const val CIGARETTES_PER_PACK = 20

private val dateFormat = DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)

private fun Long.toLocalDate() = Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).toLocalDate()

// Reloads the saved cost periods into the list
suspend fun loadCosts(costsRepository: CostRepository, adapter: GenericListAdapter) {
    val costEntities = costsRepository.costsDao.getAll()
    val costPeriods = costEntities.map { CostEntry.Companion.fromEntity(it) }
    adapter.submitList(costPeriods)
}

/** A row shows the pack price and the period; its delete button removes it and reloads the list. */
fun bindCostItem(
    itemView: View, cost: Any?, decimalFormat: DecimalFormat, currencySymbol: String,
    context: FragmentActivity, costsRepository: CostRepository, adapter: GenericListAdapter,
) {
    cost as CostEntry
    itemView.findViewById<TextView>(R.id.text_cost_price).text =
        "${decimalFormat.format(cost.price * CIGARETTES_PER_PACK)} $currencySymbol"
    itemView.findViewById<TextView>(R.id.text_cost_dates).text =
        "${cost.startDate.format(dateFormat)} - ${cost.endDate.format(dateFormat)}"
    itemView.findViewById<Button>(R.id.button_delete_cost).setOnClickListener {
        context.lifecycleScope.launch {
            costsRepository.costsDao.delete(cost.toEntity())
            loadCosts(costsRepository, adapter)
        }
    }
}

/**
 * Picks a day, writes it into the field and hands on its midnight in epoch millis. The start can't
 * be picked after the end, nor the end before the start.
 */
fun showDatePickerDialog(context: Context, editText: EditText, start: Long?, end: Long?, onPicked: (Long) -> Unit) {
    val today = LocalDate.now()
    val picker = DatePickerDialog(context, { _, year, month, day ->
        val date = LocalDate.of(year, month + 1, day)
        editText.setText(date.format(dateFormat))
        onPicked(date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli())
    }, today.year, today.monthValue - 1, today.dayOfMonth)
    if (editText.id == R.id.input_start_date) {
        end?.let { picker.datePicker.maxDate = it }
    } else {
        start?.let { picker.datePicker.minDate = it }
    }
    picker.show()
}

/**
 * Stores a period from the start day's midnight to the end day's 23:59:59 (today when a day is
 * not picked). Text that does not parse as a number is a price of 0.0.
 */
fun addCostPeriod(
    context: FragmentActivity, startDate: Long?, endDate: Long?, costsRepository: CostRepository,
    inputPackPrice: EditText, adapter: GenericListAdapter,
) {
    val start = (startDate?.toLocalDate() ?: LocalDate.now()).atStartOfDay()
    val end = (endDate?.toLocalDate() ?: LocalDate.now()).atTime(23, 59, 59)
    val packPrice = inputPackPrice.text.toString().toDoubleOrNull() ?: 0.0
    context.lifecycleScope.launch {
        costsRepository.costsDao.insert(CostEntity(0L, start, end, packPrice / CIGARETTES_PER_PACK))
        // The list is reloaded after the insert so the popup shows the new row.
        loadCosts(costsRepository, adapter)
    }
}
