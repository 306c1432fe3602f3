/*
 * Contract for suspending file operations that each complete with Unit: two take a path string and
 * five take a Uri. Only writeFile and downloadFile declare checked exceptions, IOException and
 * CopyException respectively, so Java callers must handle those two.
 */
package app.data.api;

import android.net.Uri;

import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import exceptions.CopyException;

public interface FileShareHandler {
    Object writeFile(String path, Continuation<? super Unit> continuation) throws IOException;

    Object exportUri(Uri uri, Continuation<? super Unit> continuation);

    Object downloadFile(String path, Continuation<? super Unit> continuation) throws CopyException;

    Object copyUri(Uri uri, Continuation<? super Unit> continuation);

    Object openUri(Uri uri, Continuation<? super Unit> continuation);

    Object importUri(Uri uri, Continuation<? super Unit> continuation);

    Object deleteUri(Uri uri, Continuation<? super Unit> continuation);
}
