/*
 * Fulfils the event tracker by turning each call into a single Timber debug line, with no other
 * effect.
 */
package app.data.local;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import androidx.core.os.BundleKt;

import app.data.api.EventTracker;
import timber.log.Timber;

public final class AnalyticsLogger implements EventTracker {

    @Override
    public void logEventWithParams(String event, Bundle bundle) {
        Intrinsics.checkNotNullParameter(event, "event");
        // A null bundle is swapped for an empty one before formatting.
        Timber.d("event: " + event + " (" + (bundle == null ? BundleKt.bundleOf() : bundle) + ')');
    }

    @Override
    public void logEvent(String name, String value) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        // logEvent writes its pair under a "user property" label, and setUserProperty below writes
        // its pair under a "current screen" label.
        Timber.d("user property: " + name + ", " + value);
    }

    @Override
    public void setUserProperty(String screenName, String className) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(className, "className");
        Timber.d("current screen: " + screenName + ", " + className);
    }
}
