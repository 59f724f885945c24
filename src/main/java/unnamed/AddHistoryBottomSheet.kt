/*
 * Shows a bottom sheet whose two buttons share one add lambda and differ only in the lent flag.
 * Each click dismisses the sheet first, then launches the add on the fragment's lifecycleScope, so
 * that work is cancelled when the fragment's lifecycle is destroyed.
 */
package unnamed

import android.widget.Button
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telmelix.smokingtracker.R
import kotlinx.coroutines.launch

/**
 * Asks whether the new entry was smoked or lent, then stores it.
 */
fun HomeFragment.showAddHistoryBottomSheet() {
    val dialog = BottomSheetDialog(requireContext())
    val view = layoutInflater.inflate(R.layout.add_history_bottom_sheet, null)
    val add = { lent: Boolean ->
        dialog.dismiss()
        lifecycleScope.launch { ResetHistoryLambda().addEntry(this@showAddHistoryBottomSheet, lent) }
    }
    view.findViewById<Button>(R.id.button_add_smoked).setOnClickListener { add(false) }
    view.findViewById<Button>(R.id.button_add_lent).setOnClickListener { add(true) }
    dialog.setContentView(view)
    dialog.show()
}
