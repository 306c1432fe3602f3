package util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;

/**
 * Copies a stream into another and closes both, as the background upload writes a picked image
 * into the app's storage.
 */
public final class StreamCopier {
    private StreamCopier() {
    }

    public static long copy(InputStream input, OutputStream output) throws IOException {
        try (InputStream in = input; OutputStream out = output) {
            return ByteStreamsKt.copyTo(in, out, 8 * 1024);
        }
    }
}
