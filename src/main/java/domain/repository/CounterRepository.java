package domain.repository;

import kotlin.coroutines.Continuation;
import kotlin.Result;

import app.motivation.model.DownloadItem;

public interface CounterRepository {
    /**
     * The DownloadManager id is a long. The Result reports whether it is a thumbnail's download.
     */
    Object isThumbnailDownload(long downloadId, Continuation<? super Result<Boolean>> continuation);

    Object downloadBackground(int backgroundId, Continuation<? super Result<DownloadItem>> continuation);
}
