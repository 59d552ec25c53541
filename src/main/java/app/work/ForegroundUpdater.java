/*
 * Holds a task executor, a progress DAO and the work-spec DAO taken from the given database at
 * construction; it has no methods, so callers read these fields directly.
 */
package app.work;

import androidx.work.impl.WorkDatabase;

import executor.TaskExecutor;

import model.WorkProgressDao;
import model.WorkSpecDao;

import work.Logger;

public final class ForegroundUpdater {
   public final TaskExecutor taskExecutor;
   public final WorkProgressDao progressDao;
   public final WorkSpecDao workSpecDao;

   static {
      Logger.tagWithPrefix("WMFgUpdater");
   }

   public ForegroundUpdater(WorkDatabase database, TaskExecutor taskExecutor, WorkProgressDao progressDao) {
      this.taskExecutor = taskExecutor;
      this.progressDao = progressDao;
      this.workSpecDao = database.workSpecDao();
   }
}
