/*
 * Keeps the set of selected area strings in the "area" preferences file, which AreaPrefsLoader
 * opens on first access.
 */
package app.prefs;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class AreaPrefs {
    private final kotlin.Lazy sharedPrefLazy;

    public AreaPrefs(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // NONE mode builds the lazy holder without locking; the loader runs on the first
        // getSharedPref call, not here.
        this.sharedPrefLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AreaPrefsLoader(context));
    }

    private final SharedPreferences getSharedPref() {
        Object value = this.sharedPrefLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-sharedPref>(...)");
        return (SharedPreferences) value;
    }

    public final Set<String> getSelectedAreas() {
        Set<String> stringSet = getSharedPref().getStringSet("selected_areas", null);
        // A missing key reads back as an empty set instead of null.
        return stringSet == null ? SetsKt.emptySet() : stringSet;
    }

    public final void setSelectedAreas(Set<String> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // apply() updates the in-memory values at once and writes to disk in the background.
        getSharedPref().edit().putStringSet("selected_areas", value).apply();
    }
}
