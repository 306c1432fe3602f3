package reminders;

import android.content.Context;

import com.norsavan.affirmations.data.migration.ReminderMigrationWorker;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import domain.repository.SessionRepository;
import app.motivation.model.LayoutType;
import usecase.result.ResultNoneParamsUseCase;

/**
 * Queues the reminder migration worker while its status (SessionRepository) is still PENDING. Any
 * other status queues nothing.
 */
public final class ReminderMigrationStarter extends ResultNoneParamsUseCase {
    private final Context context;
    private final SessionRepository notificationsRepository;

    public ReminderMigrationStarter(Context context, SessionRepository notificationsRepository) {
        this.context = context;
        this.notificationsRepository = notificationsRepository;
    }

    @Override
    public Object run(Continuation continuation) {
        // Queue the one-off migration only while it is still pending; KEEP avoids duplicates
        if (notificationsRepository.getLayoutType() == LayoutType.PENDING) {
            // A zero initial delay lets the worker run as soon as WorkManager schedules it. No
            // constraints are set.
            OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(ReminderMigrationWorker.class)
                    .setInitialDelay(0L, TimeUnit.MILLISECONDS)
                    .build();
            // The unique name is what KEEP matches on. Renaming it would let a second copy be
            // queued beside an existing one.
            WorkManager.getInstance(context)
                    .enqueueUniqueWork("reminder_migration_worker", ExistingWorkPolicy.KEEP, work);
        }
        cg.n_2.a_2 companion = cg.n_2.o;
        // Reached on both paths, so the result is the same whether or not work was queued.
        return cg.n_2.b(Unit.INSTANCE);
    }
}
