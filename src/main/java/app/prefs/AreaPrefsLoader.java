/*
 * Supplies the "area" SharedPreferences to AreaPrefs's lazy holder the first time invoke is
 * called.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;

import collections.n_2;

final class AreaPrefsLoader extends n_2<SharedPreferences> implements Function0<SharedPreferences> {
    final Context context;

    AreaPrefsLoader(Context context) {
        super(0);
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final SharedPreferences invoke() {
        // Mode 0 is Context.MODE_PRIVATE, keeping the file private to this app.
        return this.context.getSharedPreferences("area", 0);
    }
}
