package unnamed

import com.telmelix.smokingtracker.database.entity.SettingsEntity
import kotlinx.coroutines.CoroutineScope

/** Suspend command to update settings and, when [recreateActivity] is non-zero, recreate the activity. */
class SettingsViewModel(
    @JvmField val fragment: SettingsFragment,
    @JvmField val settingsEntity: SettingsEntity,
    @JvmField val recreateActivity: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Recreation runs only after the update returns; if the update throws, the activity is not
     * recreated.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.settingsRepository.settingsDao.update(settingsEntity)
        if (recreateActivity != 0) {
            fragment.requireActivity().recreate()
        }
    }
}
