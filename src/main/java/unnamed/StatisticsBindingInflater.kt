/*
 * A reusable function object that inflates ActivityStatisticsBinding from the LayoutInflater it is
 * given.
 */
package unnamed

import android.view.LayoutInflater

// Inflates the statistics activity's binding for BaseActivity.
object StatisticsBindingInflater : (LayoutInflater) -> ActivityStatisticsBinding {
    override fun invoke(inflater: LayoutInflater) = ActivityStatisticsBinding.inflate(inflater)
}
