/*
 * Use case that, when run, enqueues a one-time CategoriesMigrationWorker job with WorkManager only
 * if the categories repository reports PENDING sync status. Any other status skips the enqueue. In
 * both cases run returns the value built from Unit.INSTANCE, so callers see the same return path
 * whether or not work was queued.
 */
package app.category;

import android.content.Context;

import com.norsavan.affirmations.data.migration.CategoriesMigrationWorker;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import domain.repository.ContentRepository;
import app.motivation.model.SyncStatus;
import usecase.result.ResultNoneParamsUseCase;

public final class CategoriesMigrationStarter extends ResultNoneParamsUseCase {
    private final Context context;
    private final ContentRepository categoriesRepository;

    /**
     * The context serves only to get the WorkManager instance, and the repository only to read the
     * sync status.
     */
    public CategoriesMigrationStarter(Context context, ContentRepository categoriesRepository) {
        this.context = context;
        this.categoriesRepository = categoriesRepository;
    }

    @Override
    public Object run(Continuation continuation) {
        // Queue the one-off migration only while it is still pending; KEEP avoids duplicates
        if (categoriesRepository.getSyncStatus() == SyncStatus.PENDING) {
            // The request has no constraints, and its initial delay is zero, so it may start as
            // soon as WorkManager schedules it.
            OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(CategoriesMigrationWorker.class)
                    .setInitialDelay(0L, TimeUnit.MILLISECONDS)
                    .build();
            // The fixed unique name links runs together. KEEP ignores this request while a job of
            // that name is still queued or running, so repeated calls do not stack duplicate
            // migrations.
            WorkManager.getInstance(context)
                    .enqueueUniqueWork("categories_migration_worker", ExistingWorkPolicy.KEEP, work);
        }
        cg.n_2.a_2 companion = cg.n_2.o;
        return cg.n_2.b(Unit.INSTANCE);
    }
}
