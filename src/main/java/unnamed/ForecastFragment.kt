/*
 * Shows a yearly forecast graph on a page of the statistics screen. onCreateView inflates the
 * binding, builds a HistoryRepository from the hosting activity's database and starts a coroutine
 * that fetches the forecast and passes it to the graph view.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.telmelix.smokingtracker.activity.StatisticsActivity
import com.telmelix.smokingtracker.databinding.FragmentStatisticsForecastBinding
import com.telmelix.smokingtracker.type.GraphInterval
import kotlinx.coroutines.launch
import java.time.LocalDateTime

// Forecast page: a graph of the yearly trend forecast.
class ForecastFragment : Fragment() {
     private var _binding: FragmentStatisticsForecastBinding? = null
     /**
      * Throws NullPointerException if read before onCreateView or after onDestroyView.
      */
     private val binding get() = _binding!!
     private lateinit var historyRepository: HistoryRepository

     override fun onCreateView(
          inflater: LayoutInflater,
          container: ViewGroup?,
          savedInstanceState: Bundle?
     ): View {
          _binding = FragmentStatisticsForecastBinding.inflate(inflater, container, false)
          
          // The cast throws ClassCastException if another activity hosts this fragment.
          val smokingActivity = requireActivity() as StatisticsActivity
          val database = smokingActivity.database
          historyRepository = HistoryRepository(database.historyDao())

          // historyRepository must be assigned first, since the coroutine reads it.
          loadTrendForecastData(GraphInterval.YEARLY)
          
          return binding.root
     }

     private fun loadTrendForecastData(interval: GraphInterval) {
          // The time is taken before the coroutine starts.
          val now = LocalDateTime.now()
          lifecycleScope.launch {
               val trendAnalytics = historyRepository.getForecast(now, interval)
               // lifecycleScope follows the fragment rather than its view, so a result arriving
               // after onDestroyView finds _binding null and is dropped instead of throwing.
               _binding?.forecastGraphView?.setData(trendAnalytics)
          }
     }

     override fun onDestroyView() {
          super.onDestroyView()
          _binding = null
     }
}
