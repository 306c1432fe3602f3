/*
 * Keeps feedback prompt state in the "feedback_prefs" file: counts of category and favourites
 * screen opens, and flags for whether feedback was sent or canceled. FeedbackPrefsLoader opens the
 * file on first access, and each setter overwrites its key with apply(). No method increments a
 * counter, so a caller reads the value and writes it back plus one, for example reading 2 and
 * writing 3.
 */
package app.prefs;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.SharedPreferences;

public final class FeedbackPrefs {
    private final kotlin.Lazy sharedPrefLazy;

    public FeedbackPrefs(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.sharedPrefLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FeedbackPrefsLoader(context));
    }

    private final SharedPreferences getSharedPref() {
        Object value = this.sharedPrefLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-sharedPref>(...)");
        return (SharedPreferences) value;
    }

    public final int getCategoryScreenOpens() {
        // Both counters read 0 until first set.
        return getSharedPref().getInt("number_of_category_screen_opens", 0);
    }

    public final int getFavouritesScreenOpens() {
        return getSharedPref().getInt("number_of_favourites_screen_opens", 0);
    }

    public final boolean isFeedbackCanceled() {
        // Both flags read false until set.
        return getSharedPref().getBoolean("was_feedback_canceled", false);
    }

    public final boolean isFeedbackSent() {
        return getSharedPref().getBoolean("was_feedback_sent", false);
    }

    public final void setCategoryScreenOpens(int count) {
        getSharedPref().edit().putInt("number_of_category_screen_opens", count).apply();
    }

    public final void setFavouritesScreenOpens(int count) {
        getSharedPref().edit().putInt("number_of_favourites_screen_opens", count).apply();
    }

    public final void setFeedbackCanceled(boolean canceled) {
        getSharedPref().edit().putBoolean("was_feedback_canceled", canceled).apply();
    }

    public final void setFeedbackSent(boolean sent) {
        getSharedPref().edit().putBoolean("was_feedback_sent", sent).apply();
    }
}
