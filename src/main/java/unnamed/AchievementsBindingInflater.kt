/*
 * Stateless factory that inflates ActivityAchievementsBinding with no parent, wherever a
 * (LayoutInflater) -> binding function is taken.
 */
package unnamed

import android.view.LayoutInflater

// Inflates the achievements screen's binding for BaseActivity.
object AchievementsBindingInflater : (LayoutInflater) -> ActivityAchievementsBinding {
    override fun invoke(inflater: LayoutInflater) = ActivityAchievementsBinding.inflate(inflater)
}
