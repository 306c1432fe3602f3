package domain.repository;

import kotlin.coroutines.Continuation;
import kotlin.Result;

import app.motivation.model.DownloadItem;

public interface CounterRepository {
    /**
     * The limit is a long. The Result reports whether it has been reached.
     */
    Object isLimitReached(long limit, Continuation<? super Result<Boolean>> continuation);

    Object getDownloadItem(int options, Continuation<? super Result<DownloadItem>> continuation);
}
