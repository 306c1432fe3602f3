package app.data.api;

import kotlin.coroutines.Continuation;

import app.motivation.model.DownloadItem;

/**
 * Contract for remote calls. Records are downloaded or uploaded by id and name, each yielding a
 * DownloadItem, and Boolean checks cover an update since a timestamp, a token, and whether an
 * email is registered. The endpoint and API key getters are synchronous, and the rest follow the
 * Kotlin suspend convention.
 */
public interface RemoteSyncApi {

    Object downloadRecord(int id, String name, Continuation<? super DownloadItem> continuation);

    Object uploadRecord(int id, String name, Continuation<? super DownloadItem> continuation);

    String getEndpoint();

    String getApiKey();

    Object checkRemoteUpdate(long timestamp, Continuation<? super Boolean> continuation);

    Object verifyToken(String token, Continuation<? super Boolean> continuation);

    Object isEmailRegistered(String email, Continuation<? super Boolean> continuation);
}
