/*
 * Collects the daily cigarette count, pack size and pack price from input fields, then shows the
 * computed spending in a dialog. The plus and minus buttons edit the count text directly. The
 * calculate button launches calculateAndShow, which parses the fields, passes them to
 * CalculatorViewModel.calculate, wraps the result's per-day, per-month and per-year amounts in a
 * SummaryCard, and shows a SummaryDialog with finish() as a callback.
 */
package com.telmelix.smokingtracker.activity

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import unnamed.ActivityCalculatorBinding
import unnamed.BaseActivity
import unnamed.CalculatorViewModel
import unnamed.Summary
import unnamed.SummaryCard
import unnamed.SummaryDialog
import unnamed.ViewModelFactory

class CalculatorActivity : BaseActivity<ActivityCalculatorBinding>(ActivityCalculatorBinding::inflate) {
    val viewModelFactory by lazy { ViewModelFactory(application) }
    val viewModel: CalculatorViewModel by viewModels { viewModelFactory }

    override fun setupViews() = binding!!.apply {
        decreaseButton.setOnClickListener {
            // Blank or non-numeric text counts as 0.
            val current = cigarettesPerDayInput.text.toString().toIntOrNull() ?: 0
            // Clamped so the count never goes below zero; "0" stays "0".
            cigarettesPerDayInput.setText((current - 1).coerceAtLeast(0).toString())
        }
        increaseButton.setOnClickListener {
            val current = cigarettesPerDayInput.text.toString().toIntOrNull() ?: 0
            // There is no upper limit, so "5" becomes "6".
            cigarettesPerDayInput.setText((current + 1).toString())
        }
        backButton.setOnClickListener { finish() }
        // calculateAndShow suspends, so it runs in lifecycleScope, which cancels it when the
        // activity is destroyed.
        calculateButton.setOnClickListener { lifecycleScope.launch { calculateAndShow() } }
    }

    suspend fun calculateAndShow() = binding!!.apply {

        val cigarettesPerDay = cigarettesPerDayInput.text.toString().toIntOrNull() ?: 0
        // A pack holds 20 cigarettes unless stated otherwise
        val perPack = cigarettesPerPackInput.text.toString().toIntOrNull() ?: 20
        // A missing or unparsable price becomes 0.0.
        val price = pricePerPackInput.text.toString().toDoubleOrNull() ?: 0.0

        val result = viewModel.calculate(cigarettesPerDay, perPack, price)

        // The three amounts of the result feed Summary; the currency goes to the card.
        val summary = Summary(
            result.perDay, result.perMonth, result.perYear,
        )
        val summaryCard = SummaryCard(summary, result.currency)

        SummaryDialog(this@CalculatorActivity, summaryCard, { finish() }, this@CalculatorActivity).show()
    }
}
