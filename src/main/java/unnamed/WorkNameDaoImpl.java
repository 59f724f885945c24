/*
 * Implements work-name storage by passing the database, two flags and an action object to
 * DatabaseCalls.perform. The insert passes false then true, and both queries pass true then false,
 * each building an IdQuery on its string with its own kind number.
 */
package unnamed;

import androidx.work.impl.model.WorkName;
import androidx.work.impl.model.WorkNameDao;

import java.util.List;

public final class WorkNameDaoImpl implements WorkNameDao {
    public final AppDatabase database;
    public final InsertAdapter sharedCache;
    
    @Override
    public final void insert(final WorkName workName) {
        // Dereferencing the argument makes null fail before any database call.
        workName.getClass();
        DatabaseCalls.perform(this.database, false, true, new DaoAction(6, this, workName));
    }
    
    @Override
    public final List getWorkSpecIdsWithName(final String s) {
        s.getClass();
        return (List)DatabaseCalls.perform(this.database, true, false, new IdQuery(s, 7));
    }
    
    @Override
    public final List getNamesForWorkSpecId(final String s) {
        s.getClass();
        return (List)DatabaseCalls.perform(this.database, true, false, new IdQuery(s, 8));
    }
    
    public WorkNameDaoImpl(final AppDatabase database) {
        this.database = database;
        this.sharedCache = new InsertAdapter(7);
    }
}
