/*
 * Acts as a hub screen: each of four tappable layouts starts its own activity through one shared
 * helper. The helper builds an explicit Intent from the activity's KClass and starts it with the
 * root view's context, so it only works while binding is set.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.telmelix.smokingtracker.activity.AchievementsActivity
import com.telmelix.smokingtracker.activity.CalculatorActivity
import com.telmelix.smokingtracker.activity.NotesActivity
import com.telmelix.smokingtracker.activity.StatisticsActivity
import com.telmelix.smokingtracker.databinding.FragmentAnalyticsBinding
import kotlin.reflect.KClass

class AnalyticsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAnalyticsBinding.inflate(inflater, container, false)
        binding!!.statisticsLayout.setOnClickListener { navigateTo(StatisticsActivity::class) }
        binding!!.achievementsLayout.setOnClickListener { navigateTo(AchievementsActivity::class) }
        binding!!.notesLayout.setOnClickListener { navigateTo(NotesActivity::class) }
        binding!!.calculatorLayout.setOnClickListener { navigateTo(CalculatorActivity::class) }
        return binding!!.root
    }

    /**
     * activityClass.java turns the Kotlin class into the Java Class that the Intent constructor
     * needs. binding!! throws if this is called before onCreateView has run.
     */
    private fun navigateTo(activityClass: KClass<out Activity>) {
        val intent = Intent(binding!!.root.context, activityClass.java)
        binding!!.root.context.startActivity(intent)
    }

    private var binding: FragmentAnalyticsBinding? = null
}
