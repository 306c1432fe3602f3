package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

import kotlin.collections.SetsKt;

import collections.m_2;

public final class AreaPrefs {
    private final kotlin.Lazy sharedPrefLazy;

    public AreaPrefs(Context context) {
        m_2.f(context, "context");
        this.sharedPrefLazy = cg.i_2.a(cg.l_2.NONE, new AreaPrefsLoader(context));
    }

    private final SharedPreferences getSharedPref() {
        Object value = this.sharedPrefLazy.getValue();
        m_2.e(value, "<get-sharedPref>(...)");
        return (SharedPreferences) value;
    }

    /**
     * Returns an empty set when nothing has been saved. The returned set comes from
     * SharedPreferences and must not be modified.
     */
    public final Set<String> getSelectedAreas() {
        Set<String> stringSet = getSharedPref().getStringSet("selected_areas", null);
        return stringSet == null ? SetsKt.emptySet() : stringSet;
    }

    public final void setSelectedAreas(Set<String> value) {
        m_2.f(value, "value");
        // apply() updates memory at once and writes to disk later.
        getSharedPref().edit().putStringSet("selected_areas", value).apply();
    }
}
