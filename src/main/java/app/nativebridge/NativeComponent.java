package app.nativebridge;

import androidx.annotation.NonNull;

import m7.d0_2;

/**
 * Bridge to the native crash component and the files it keeps per session.
 */
public interface NativeComponent {
    public boolean hasCrashData();

    public boolean hasFilesFor(@NonNull String sessionId);

    /**
     * Never null, but the directories and config it hands out may be null.
     */
    public @NonNull NativeFiles getFiles(@NonNull String sessionId);

    void openSession(@NonNull String sessionId, @NonNull String details, long timestamp, @NonNull d0_2 sessionData);
}
