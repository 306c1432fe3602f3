package kg;

import java.io.File;

import kotlin.io.FilesKt;

/**
 * kotlin.io.FilesKt under its short name: c = readBytes.
 */
public final class h_2 {
    private h_2() {
    }

    public static byte[] c(File file) {
        return FilesKt.readBytes(file);
    }
}
