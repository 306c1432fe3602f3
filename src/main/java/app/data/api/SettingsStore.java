package app.data.api;

import java.util.Set;

/**
 * Contract for synchronous app settings. Most values pair a getter with a setter. getLaunchCount,
 * getTheme and isFirstLaunch are read-only here. setSelectedIndex, setFontSize and
 * setShowDialogSelectCategories are write-only.
 */
public interface SettingsStore {
    boolean isEnabled();

    /**
     * Sound uses a boxed Boolean for both reading and writing, so null is a possible value, unlike
     * the primitive flags.
     */
    Boolean getSoundEnabled();

    boolean isAutoBackup();

    boolean isAppRated();

    int getLaunchCount();

    String getFontName();

    boolean isPremium();

    long getLastSyncTime();

    int getTheme();

    String getLanguage();

    Set<String> getTags();

    boolean isFirstLaunch();

    long getCreatedAt();

    void setSelectedIndex(int selectedIndex);

    void setSoundEnabled(Boolean soundEnabled);

    void setPremium(boolean isPremium);

    void setNotificationsEnabled(boolean isEnabled);

    void setTags(Set<String> set);

    void setShowDialogSelectCategories(boolean show);

    void setLastSyncTime(long lastSyncTime);

    void setAutoBackup(boolean isAutoBackup);

    void setFontSize(int fontSize);

    void setCreatedAt(long createdAt);

    void setFontName(String font);

    void setAppRated(boolean isAppRated);

    void setLanguage(String language);
}
