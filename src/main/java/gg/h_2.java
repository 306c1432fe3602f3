package gg;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

/**
 * kotlin.coroutines.jvm.internal.DebugProbesKt under its short name: c = probeCoroutineSuspended.
 */
public final class h_2 {
    private h_2() {
    }

    public static void c(Continuation<?> frame) {
        DebugProbesKt.probeCoroutineSuspended(frame);
    }
}
