/*
 * Hands out scheduler job ids from a counter kept in the preference table under
 * "next_job_scheduler_id". Each call returns the stored value and saves the next one. A missing
 * value counts as 0, and a value outside [0, maxJobId] resets the counter.
 */
package app.work;

import androidx.lifecycle.g0_2;
import androidx.work.impl.WorkDatabase;

import model.Preference;

import java.util.concurrent.Callable;

public final class NextJobIdCallable implements Callable {
   public final int maxJobId;
   public final g0_2 owner;

   public NextJobIdCallable(g0_2 owner, int maxJobId) {
      this.owner = owner;
      this.maxJobId = maxJobId;
   }

   @Override
   public final Object call() {
      WorkDatabase database = (WorkDatabase) this.owner.f;
      Long storedId = database.preferenceDao().getLongValue("next_job_scheduler_id");
      int currentId;
      if (storedId != null) {
         currentId = (int)storedId.longValue();
      } else {
         currentId = 0;
      }

      int nextId;
      // Wraps to 0 rather than overflowing when the stored id is Integer.MAX_VALUE.
      if (currentId == Integer.MAX_VALUE) {
         nextId = 0;
      } else {
         nextId = currentId + 1;
      }

      database.preferenceDao().insertPreference(new Preference("next_job_scheduler_id", (long)nextId));
      // An id outside [0, maxJobId] restarts the sequence
      if (currentId < 0 || currentId > this.maxJobId) {
         database.preferenceDao().insertPreference(new Preference("next_job_scheduler_id", 1L));
         currentId = 0;
      }

      // With maxJobId 1000: a stored 5 saves 6 and returns 5, while a stored 1001 saves 1002,
      // replaces it with 1 and returns 0.
      return currentId;
   }
}
