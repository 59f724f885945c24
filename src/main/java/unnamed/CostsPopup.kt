package unnamed

import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telmelix.smokingtracker.R
import com.telmelix.smokingtracker.model.CostEntry
import java.text.DecimalFormat
import kotlinx.coroutines.launch

/**
 * Popup that lists saved cost periods and adds new ones at a pack price.
 */
class CostsPopup(
    private val context: FragmentActivity,
    private val currencySymbol: String,
    private val costsRepository: CostsRepository,
) : CoroutineBase(context, R.layout.costs_popup) {
    override fun onCreated() {
        val inputPackPrice = rootView.findViewById<EditText>(R.id.input_pack_price)
        val inputStartDate = rootView.findViewById<EditText>(R.id.input_start_date)
        val inputEndDate = rootView.findViewById<EditText>(R.id.input_end_date)
        val buttonAddPeriod = rootView.findViewById<Button>(R.id.button_add_period)
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerview_cost_periods)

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

        // Reloads the saved cost periods into the list
        suspend fun loadCosts() {
            val costEntities = costsRepository.costsDao.getAll()
            val costPeriods = costEntities.map { CostEntry.Companion.fromEntity(it) }
            adapter.submitList(costPeriods)
        }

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
            loadCosts()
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
