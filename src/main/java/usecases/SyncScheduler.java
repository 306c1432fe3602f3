package usecases;

import android.content.Context;

import com.norsavan.affirmations.data.sync.SyncWorker;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import n1.w_2;

import collections.m_2;

import usecase.result.ResultNoneParamsUseCase;

/**
 * Schedules background sync and returns at once, without waiting for the sync to run.
 */
public final class SyncScheduler extends ResultNoneParamsUseCase {
  private final Context context;

  public SyncScheduler(Context context2) {
    m_2.f(context2, "context");
    super();
    this.context = context2;
  }

  @Override
  public Object doWork(Continuation continuation) {
    // One-off sync without delay that only runs while the network is connected
    n1.n_2 build = new n1.n_2.a_2(SyncWorker.class).l(0L, TimeUnit.MILLISECONDS)
        .j(new n1.b_2.a_2().b(n1.m_2.CONNECTED).a()).b();
    // Every call uses the name "sync_worker", so repeat calls target one named piece of work
    // instead of adding copies. KEEP sets what happens when one already exists.
    w_2.h(this.context).g("sync_worker", n1.f_2.KEEP, build);
    cg.n_2.a_2 companion = cg.n_2.o;
    // The result holds Unit whether or not the sync later runs or succeeds.
    return cg.n_2.b(Unit.INSTANCE);
  }
}
