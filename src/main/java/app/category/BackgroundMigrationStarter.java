/*
 * Use case that, when run, reads the repository's sync status and, only if it is PENDING, enqueues
 * a one-time BackgroundMigrationWorker job with WorkManager under a fixed unique name. For any
 * other status nothing is queued. Either way, run then returns the value built from Unit.INSTANCE.
 */
package app.category;

import android.content.Context;

import com.norsavan.affirmations.data.migration.BackgroundMigrationWorker;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import domain.repository.ScheduleRepository;
import app.motivation.model.SyncStatus;
import usecase.result.ResultNoneParamsUseCase;

public final class BackgroundMigrationStarter extends ResultNoneParamsUseCase {
    private final Context context;
    private final ScheduleRepository backgroundsRepository;

    /**
     * The context is used only to obtain the WorkManager instance. The repository is read only for
     * its sync status.
     */
    public BackgroundMigrationStarter(Context context, ScheduleRepository backgroundsRepository) {
        this.context = context;
        this.backgroundsRepository = backgroundsRepository;
    }

    @Override
    public Object run(Continuation continuation) {
        // Queue the one-off migration only while it is still pending; KEEP avoids duplicates
        if (backgroundsRepository.getSyncStatus() == SyncStatus.PENDING) {
            // A zero initial delay lets the job become eligible to run at once, and no constraints
            // are set on the request.
            OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(BackgroundMigrationWorker.class)
                    .setInitialDelay(0L, TimeUnit.MILLISECONDS)
                    .build();
            // With KEEP, an earlier job of this unique name that is still queued or running makes
            // this call a no-op. Repeated runs while the status stays PENDING therefore leave at
            // most one active job.
            WorkManager.getInstance(context)
                    .enqueueUniqueWork("background_migration_worker", ExistingWorkPolicy.KEEP, work);
        }
        cg.n_2.a_2 companion = cg.n_2.o;
        return cg.n_2.b(Unit.INSTANCE);
    }
}
