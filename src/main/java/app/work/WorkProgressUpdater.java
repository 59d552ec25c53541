/*
 * Holds the work database and progress DAO for progress updates; case 0 of DispatchingRunnable
 * uses workDatabase and TAG for its transactions and logging.
 */
package app.work;

import androidx.work.impl.WorkDatabase;

import androidx.work.impl.model.WorkProgressDao;

import androidx.work.Logger;

public final class WorkProgressUpdater {
   public static final String TAG = Logger.tagWithPrefix("WorkProgressUpdater");
   public final WorkProgressDao progressDao;
   public final WorkDatabase workDatabase;

   public WorkProgressUpdater(WorkDatabase workDatabase, WorkProgressDao progressDao) {
      this.workDatabase = workDatabase;
      this.progressDao = progressDao;
   }
}
