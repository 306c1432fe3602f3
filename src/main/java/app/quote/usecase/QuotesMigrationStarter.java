package app.quote.usecase;

import android.content.Context;

import com.norsavan.affirmations.data.migration.QuotesMigrationWorker;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import domain.repository.CatalogRepository;
import app.motivation.model.SyncStatus;
import usecase.result.ResultNoneParamsUseCase;

/**
 * Queues the quotes migration worker while the quotes repository still reports PENDING. Any
 * other status queues nothing.
 */
public final class QuotesMigrationStarter extends ResultNoneParamsUseCase {
    private final Context context;
    private final CatalogRepository quotesRepository;

    public QuotesMigrationStarter(Context context, CatalogRepository quotesRepository) {
        this.context = context;
        this.quotesRepository = quotesRepository;
    }

    @Override
    public Object run(Continuation continuation) {
        // Queue the one-off migration only while it is still pending; KEEP avoids duplicates
        if (quotesRepository.getSyncStatus() == SyncStatus.PENDING) {
            // A zero initial delay lets the worker run as soon as WorkManager schedules it. No
            // constraints are set.
            OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(QuotesMigrationWorker.class)
                    .setInitialDelay(0L, TimeUnit.MILLISECONDS)
                    .build();
            // The unique name is what KEEP matches on. Renaming it would let a second copy be
            // queued beside an existing one.
            WorkManager.getInstance(context)
                    .enqueueUniqueWork("quotes_migration_worker", ExistingWorkPolicy.KEEP, work);
        }
        cg.n_2.a_2 companion = cg.n_2.o;
        // Reached on both paths, so the result is the same whether or not work was queued.
        return cg.n_2.b(Unit.INSTANCE);
    }
}
