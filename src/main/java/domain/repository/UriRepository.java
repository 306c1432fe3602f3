package domain.repository;

import android.net.Uri;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.Result;

/**
 * saveUri and removeUri take the URI as a String. The permission calls take an android.net.Uri.
 */
public interface UriRepository {
    Object saveUri(String uri, Continuation<? super Result<Unit>> continuation);

    Object grantUriPermission(Uri uri, Continuation<? super Result<Unit>> continuation);

    Object revokeUriPermission(Uri uri, Continuation<? super Result<Unit>> continuation);

    Object removeUri(String uri, Continuation<? super Result<Unit>> continuation);

    Object takeUriPermission(Uri uri, Continuation<? super Result<Unit>> continuation);

    Object releaseUriPermission(Uri uri, Continuation<? super Result<Unit>> continuation);

    /**
     * Returns Unit, so the outcome is known only from success or failure of the Result.
     */
    Object checkUriPermission(Uri uri, Continuation<? super Result<Unit>> continuation);
}
