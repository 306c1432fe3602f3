/*
 * Adapts the settings-store interface onto AppPrefs by pure delegation: every method reads or
 * writes exactly one AppPrefs property, with no caching or conversion, so stored values and
 * defaults are whatever AppPrefs defines. Accessors here often differ in name from the property
 * they use, so when changing storage follow the property in each body; the comments below note
 * which methods meet on one property.
 */
package app.data.local;

import kotlin.jvm.internal.Intrinsics;
import java.util.Set;

import app.data.api.SettingsStore;
import app.prefs.AppPrefs;

public final class AppConfigSettings implements SettingsStore {

    public AppConfigSettings(AppPrefs appConfigSharedPref) {
        Intrinsics.checkNotNullParameter(appConfigSharedPref, "appConfigSharedPref");
        this.prefs = appConfigSharedPref;
    }

    private final AppPrefs prefs;

    @Override
    public void setSelectedIndex(int index) {
        // Stored in screenMode, the same property getTheme returns.
        this.prefs.setScreenMode(index);
    }

    @Override
    public boolean isEnabled() {
        // Reads showDialogSwipes, which setAutoBackup writes.
        return this.prefs.getShowDialogSwipes();
    }

    @Override
    public Set<String> getTags() {
        return this.prefs.getCompletedHomeScreenDialogs();
    }

    @Override
    public void setNotificationsEnabled(boolean enabled) {
        // Writes showTutorial, which isAutoBackup reads.
        this.prefs.setShowTutorial(enabled);
    }

    @Override
    public void setLanguage(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.prefs.setNextTutorial(value);
    }

    @Override
    public void setShowDialogSelectCategories(boolean enabled) {
        this.prefs.setShowDialogSelectCategories(enabled);
    }

    @Override
    public int getLaunchCount() {
        // Reads numberOfSwipedQuotes, which setFontSize writes.
        return this.prefs.getNumberOfSwipedQuotes();
    }

    @Override
    public long getLastSyncTime() {
        // appOpenCounter holds this long; setLastSyncTime writes it.
        return this.prefs.getAppOpenCounter();
    }

    @Override
    public void setLastSyncTime(long time) {
        this.prefs.setAppOpenCounter(time);
    }

    @Override
    public int getTheme() {
        return this.prefs.getScreenMode();
    }

    @Override
    public void setFontSize(int size) {
        this.prefs.setNumberOfSwipedQuotes(size);
    }

    @Override
    public void setAppRated(boolean enabled) {
        // Stored where isAppRated reads.
        this.prefs.setAppRated(enabled);
    }

    @Override
    public Boolean getSoundEnabled() {
        // Boxed Boolean from showNetPromoterScoreDialog, written by setSoundEnabled.
        return this.prefs.getShowNetPromoterScoreDialog();
    }

    @Override
    public boolean isFirstLaunch() {
        // Reads showDialogSelectCategories, the property setShowDialogSelectCategories writes.
        return this.prefs.getShowDialogSelectCategories();
    }

    @Override
    public void setSoundEnabled(Boolean enabled) {
        this.prefs.setShowNetPromoterScoreDialog(enabled);
    }

    @Override
    public boolean isPremium() {
        // Reads showSubscriptionScreen, written by setPremium.
        return this.prefs.getShowSubscriptionScreen();
    }

    @Override
    public boolean isAutoBackup() {
        return this.prefs.getShowTutorial();
    }

    @Override
    public String getLanguage() {
        return this.prefs.getNextTutorial();
    }

    @Override
    public long getCreatedAt() {
        // Reads inactivityTimeForHint, written by setCreatedAt.
        return this.prefs.getInactivityTimeForHint();
    }

    @Override
    public void setTags(Set<String> set) {
        Intrinsics.checkNotNullParameter(set, "value");
        this.prefs.setCompletedHomeScreenDialogs(set);
    }

    @Override
    public void setCreatedAt(long value) {
        this.prefs.setInactivityTimeForHint(value);
    }

    @Override
    public void setFontName(String string) {
        // Passed through without a null check, unlike setLanguage and setTags.
        this.prefs.setLastHomeScreenDialog(string);
    }

    @Override
    public String getFontName() {
        // Reads lastHomeScreenDialog, the property setFontName writes.
        return this.prefs.getLastHomeScreenDialog();
    }

    @Override
    public void setAutoBackup(boolean value) {
        this.prefs.setShowDialogSwipes(value);
    }

    @Override
    public void setPremium(boolean enabled) {
        this.prefs.setShowSubscriptionScreen(enabled);
    }

    @Override
    public boolean isAppRated() {
        return this.prefs.getAppRated();
    }
}
