/*
 * Holds a work database reference, with a null check that depends on the mode.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkDatabaseHolder {
   public final WorkDatabase workDatabase;

   public WorkDatabaseHolder(WorkDatabase workDatabase, int mode) {
      // Mode 1 accepts null; every other mode rejects a null database with NullPointerException
      // before the field is set.
      switch(mode) {
      case 1:
         this.workDatabase = workDatabase;
         return;
      default:
         if(workDatabase != null) {
            this.workDatabase = workDatabase;
         } else {
            throw new NullPointerException();
         }
      }
   }
}
