/*
 * Routes analytics calls to AppsFlyer, Firebase Analytics and Mixpanel, picking the services by
 * event name. A name/value call becomes a Firebase user property. A screen call logs Firebase's
 * screen_view, then builds a lower-case event name from the screen name and sends it back through
 * the event path. The Mixpanel client is built on first use, not in the constructor.
 */
package analytics;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Bundle;

import androidx.core.os.BundleKt;

import app.data.api.EventTracker;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

public final class AnalyticsTracker implements EventTracker {
    private final AppsFlyerLib appsFlyer;
    private final Context context;
    private final FirebaseAnalytics firebaseAnalytics;
    /**
     * Holds the MixpanelAPI factory. LazyThreadSafetyMode.NONE puts no lock on the first read, so
     * the first getMixpanelApi call must not run on several threads at once.
     */
    private final Lazy mixpanelApi;

    public AnalyticsTracker(FirebaseAnalytics firebaseAnalytics, Context context, AppsFlyerLib appsFlyerLib) {
        Intrinsics.checkNotNullParameter(firebaseAnalytics, "firebaseAnalytics");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appsFlyerLib, "appsFlyerLib");
        this.firebaseAnalytics = firebaseAnalytics;
        this.context = context;
        this.appsFlyer = appsFlyerLib;
        // The factory is handed to LazyKt.lazy rather than run here; getMixpanelApi reads its result
        // through getValue.
        this.mixpanelApi = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<MixpanelAPI>() {
            @Override // kotlin.jvm.functions.Function0
            public final MixpanelAPI invoke() {
                return MixpanelAPI.getInstance(AnalyticsTracker.this.context, "YOUR_MIXPANEL_TOKEN", true);
            }
        });
    }

    /**
     * Static bridge that lets EventTransformFunction, a separate class, call the private
     * transformToEvent.
     */
    public static final CharSequence access$transformToEvent(AnalyticsTracker tracker, String part) {
        return tracker.transformToEvent(part);
    }

    private final MixpanelAPI getMixpanelApi() {
        Object value = this.mixpanelApi.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-mixpanelApi>(...)");
        return (MixpanelAPI) value;
    }

    private final CharSequence transformToEvent(String str) {
        return str.toLowerCase(Locale.ROOT);
    }

    @Override // app.data.api.EventTracker
    public void logEventWithParams(String event, Bundle bundle) {
        Intrinsics.checkNotNullParameter(event, "event");
        // A null bundle is replaced by an empty one because Firebase receives the bundle below.
        if (bundle == null) {
            bundle = BundleKt.bundleOf();
        }
        // first_open goes only to AppsFlyer and then returns, so Firebase and Mixpanel never see
        // it. The trial-start event goes to AppsFlyer and also falls through to both of them. Any
        // other event skips AppsFlyer. AppsFlyer gets no parameters and Mixpanel gets only the
        // name, so only Firebase receives the bundle.
        if (Intrinsics.areEqual(event, "first_open")) {
            this.appsFlyer.logEvent(this.context, event, null);
            return;
        } else if (Intrinsics.areEqual(event, "v1_subscription_free_trial_started")) {
            this.appsFlyer.logEvent(this.context, event, null);
        }
        this.firebaseAnalytics.logEvent(event, bundle);
        getMixpanelApi().track(event);
    }

    @Override // app.data.api.EventTracker
    public void logEvent(String name, String value) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        // Sets a Firebase user property from the pair; no event is logged.
        this.firebaseAnalytics.setUserProperty(name, value);
    }

    @Override // app.data.api.EventTracker
    public void setUserProperty(String screenName, String className) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(className, "className");
        // Firebase's screen_view event, carrying the raw screen and class names, is logged before
        // the derived custom event.
        Bundle bundle = new Bundle(2);
        bundle.putString("screen_name", screenName);
        bundle.putString("screen_class", className);
        this.firebaseAnalytics.logEvent("screen_view", bundle);
        // Splits the camel-case screen name at capitals into a lower-case, underscore-joined event name
        logEventWithParams("screen" + CollectionsKt.joinToString(new Regex("(?=\\p{Upper})").split(screenName, 0), "_", "", "", -1, "", new EventTransformFunction(this)), null);
    }
}
