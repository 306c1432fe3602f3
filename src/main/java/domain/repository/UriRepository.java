package domain.repository;

import android.net.Uri;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.Result;

/**
 * saveImage and copyText take a String (file path, text). The share calls take an android.net.Uri.
 * Each returns Unit, so the outcome is known only from success or failure of the Result.
 */
public interface UriRepository {
    Object saveImage(String path, Continuation<? super Result<Unit>> continuation);

    Object copyText(String text, Continuation<? super Result<Unit>> continuation);

    Object shareImage(Uri uri, Continuation<? super Result<Unit>> continuation);

    Object shareWithFacebook(Uri uri, Continuation<? super Result<Unit>> continuation);

    Object shareWithInstagram(Uri uri, Continuation<? super Result<Unit>> continuation);

    Object shareWithTwitter(Uri uri, Continuation<? super Result<Unit>> continuation);

    Object shareWithWhatsapp(Uri uri, Continuation<? super Result<Unit>> continuation);
}
