/*
 * Gives a reloading flow over the costs table and a way to empty it, both through CostsDao.
 */
package unnamed

import com.telmelix.smokingtracker.database.dao.CostsDao
import com.telmelix.smokingtracker.database.entity.CostEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CostRepository(val costsDao: CostsDao) {

    /** All cost periods, again after every change of the table. */
    val costsFlow: Flow<List<CostEntity>> =
        (costsDao as CostsDaoImpl).database.invalidationTracker.createFlow("costs").map { (costsDao as CostsDao).getAll() }

    /**
     * Two separate DAO calls, each in its own transaction; deleteAll must finish before
     * resetAutoIncrement starts.
     */
    suspend fun clearAll() {
        costsDao.deleteAll()
        costsDao.resetAutoIncrement()
    }
}
