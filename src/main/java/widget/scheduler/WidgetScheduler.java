/*
 * Drives home screen widget refreshes. schedule enqueues a unique periodic
 * WidgetUpdateSchedulerWorker job, cancelScheduled removes it by the same name, and
 * sendWidgetUpdate broadcasts an immediate update for the given widget ids.
 */
package widget.scheduler;

import android.content.Context;
import android.content.Intent;

import com.norsavan.affirmations.data.widget.WidgetUpdateSchedulerWorker;

import java.util.concurrent.TimeUnit;

import androidx.work.BackoffPolicy;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

public final class WidgetScheduler {

  private final Context context;

  public WidgetScheduler(Context context) {
    this.context = context;
  }

  public final void schedule(long j) {
    // Example: j = 3600000 gives a first run after one hour and then hourly runs; a failed run
    // retries with a linear 10-second backoff.
    PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(WidgetUpdateSchedulerWorker.class, j, TimeUnit.MILLISECONDS).setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS).setInitialDelay(j, TimeUnit.MILLISECONDS).build();
    // REPLACE makes each call swap out the existing schedule instead of adding a second one.
    WorkManager.getInstance(this.context).enqueueUniquePeriodicWork("widget_scheduler", ExistingPeriodicWorkPolicy.REPLACE, request);
  }

  public final void cancelScheduled() {
    WorkManager.getInstance(this.context).cancelUniqueWork("widget_scheduler");
  }

  public final void sendWidgetUpdate(int[] iArr) {
    Intent putExtra = new Intent("android.appwidget.action.APPWIDGET_UPDATE").putExtra("appWidgetIds", iArr).putExtra("set_new_quote", true);
    this.context.sendBroadcast(putExtra);
  }
}
