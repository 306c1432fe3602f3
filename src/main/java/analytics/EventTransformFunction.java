/*
 * Wraps AnalyticsTracker's private lower-casing as a Function1 so joinToString can apply it to
 * each screen-name piece. It casts the argument to String and reaches the method through the
 * static bridge.
 */
package analytics;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import collections.k_2;

final class EventTransformFunction extends k_2 implements Function1 {
    EventTransformFunction(Object obj) {
        super(1, obj, AnalyticsTracker.class, "transformToEvent", "transformToEvent(Ljava/lang/String;)Ljava/lang/CharSequence;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final CharSequence invoke(Object p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return AnalyticsTracker.access$transformToEvent((AnalyticsTracker) this.o, (String) p0);
    }
}
