package workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Map;

/**
 * The WorkManager worker factory of the app (set through MainApp's on-demand Configuration): it
 * creates each of the app's workers, by class name, with the dependencies the app component gives
 * it. For a class it does not know it returns null, so WorkManager falls back to its default factory.
 */
public final class AppWorkerFactory extends WorkerFactory {
    /**
     * Creates one worker class with its dependencies.
     */
    public interface WorkerCreator {
        ListenableWorker create(Context appContext, WorkerParameters workerParameters);
    }

    private final Map<String, WorkerCreator> workerCreators;

    public AppWorkerFactory(Map<String, WorkerCreator> workerCreators) {
        this.workerCreators = workerCreators;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        WorkerCreator creator = workerCreators.get(workerClassName);
        if (creator == null) {
            return null;
        }
        return creator.create(appContext, workerParameters);
    }
}
