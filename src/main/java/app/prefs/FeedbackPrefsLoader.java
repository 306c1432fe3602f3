/*
 * Produces the "feedback_prefs" SharedPreferences for FeedbackPrefs's lazy holder, using the
 * context kept from construction.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;

import collections.n_2;

final class FeedbackPrefsLoader extends n_2<SharedPreferences> implements Function0<SharedPreferences> {
    final Context context;

    FeedbackPrefsLoader(Context context) {
        super(0);
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final SharedPreferences invoke() {
        // Mode 0 is Context.MODE_PRIVATE, keeping the file private to this app.
        return this.context.getSharedPreferences("feedback_prefs", 0);
    }
}
