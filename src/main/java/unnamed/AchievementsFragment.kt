/*
 * Shows one category of achievements as a vertical list, scrolled to the first one not yet
 * reached. The host must be AchievementsActivity. onCreate builds the repository from the host's
 * database and picks the category from the arguments. onCreateView sets up the list, then loads
 * that category's achievements in a coroutine. binding is cleared in onDestroyView, so the code
 * that runs after the list is applied reads it with safe calls.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.telmelix.smokingtracker.activity.AchievementsActivity
import com.telmelix.smokingtracker.R
import com.telmelix.smokingtracker.databinding.FragmentAchievementsBinding
import com.telmelix.smokingtracker.type.AchievementCategory
import kotlinx.coroutines.launch

class AchievementsFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This cast throws ClassCastException if the fragment is placed in any other activity.
        val database = (requireActivity() as AchievementsActivity).database
        achievementRepository = AchievementRepository(database.achievementDao())

        // The stored Int is used as an index into entries, so an index out of range throws. With
        // no arguments the category falls back to SMOKE_FREE_TIME. A Bundle without the key
        // returns 0, which is entries[0].
        category = arguments?.getInt(ARG_CATEGORY_ID)?.let { categoryId ->
            AchievementCategory.entries[categoryId]
        } ?: AchievementCategory.SMOKE_FREE_TIME
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAchievementsBinding.inflate(inflater, container, false)

        val listAdapter = GenericListAdapter(
            R.layout.achievements_container,
            { itemView, achievement -> bindAchievementItem(requireContext(), itemView, achievement) },
            ItemDiffCallback(0)
        )

        binding!!.recyclerviewAchievements.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerviewAchievements.adapter = listAdapter
        adapter = listAdapter

        lifecycleScope.launch {
            val achievements = achievementRepository.getAchievementsLegalByType(category)
            // Once the list is shown, it scrolls to the first achievement not yet reached.
            val firstUnreached = achievements.indexOfFirst { it.lastAchieved == null }
            // The callback runs after the list has been applied, so the target position exists by
            // the time it scrolls.
            adapter.submitList(achievements) {
                // indexOfFirst gives -1 when every achievement is reached and 0 when the first one
                // is unreached, and neither needs a scroll. For example, lastAchieved values [set,
                // set, null] give 2, so row 2 is moved to the top with no offset.
                if (firstUnreached > 0) {
                    (binding?.recyclerviewAchievements?.layoutManager as LinearLayoutManager?)
                        ?.scrollToPositionWithOffset(firstUnreached, 0)
                }
            }
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        private const val ARG_CATEGORY_ID = "achievement_type"
    }

    // State
    private var binding: FragmentAchievementsBinding? = null
    private lateinit var category: AchievementCategory
    /**
     * The adapter is kept so that the coroutine above can submit to it.
     */
    private lateinit var adapter: GenericListAdapter

    // Repository
    private lateinit var achievementRepository: AchievementRepository
}
