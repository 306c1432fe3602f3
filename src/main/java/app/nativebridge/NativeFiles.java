package app.nativebridge;

import java.io.File;

import m7.b0_2;

/** The directories and config the native component keeps for one session. */
public interface NativeFiles {
    File getCrashReportsDir();

    File getNativeReportsDir();

    File getMetadataDir();

    b0_2.a_2 getSessionConfig();

    File getMinidumpDir();

    File getPendingDir();

    File getSessionDir();
}
