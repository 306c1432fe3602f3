/*
 * Use case that asks WorkManager to run SyncWorker in the background and returns as soon as the
 * request is enqueued, without waiting for the sync itself. The Context, required non-null at
 * construction, is only used to reach the WorkManager instance.
 */
package usecases;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.norsavan.affirmations.data.sync.SyncWorker;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;


import usecase.result.ResultNoneParamsUseCase;

public final class SyncScheduler extends ResultNoneParamsUseCase {
  private final Context context;

  public SyncScheduler(Context context2) {
    super();
    Intrinsics.checkNotNullParameter(context2, "context");
    this.context = context2;
  }

  @Override
  public Object doWork(Continuation continuation) {
    // One-off sync without delay that only runs while the network is connected
    OneTimeWorkRequest build = new OneTimeWorkRequest.Builder(SyncWorker.class).setInitialDelay(0L, TimeUnit.MILLISECONDS)
        .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()).build();
    // Unique name with KEEP: while a sync_worker job is still pending or running, this new request
    // is dropped, so repeated calls never queue duplicate syncs.
    WorkManager.getInstance(this.context).enqueueUniqueWork("sync_worker", ExistingWorkPolicy.KEEP, build);
    cg.n_2.a_2 companion = cg.n_2.o;
    return cg.n_2.b(Unit.INSTANCE);
  }
}
