package app.data.api;

import android.graphics.Bitmap;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Set;

import reminders.Category;
import reminders.Favorite;
import app.motivation.model.LayoutType;

/**
 * Contract, with only synchronous members, that mixes page-keyed id lists with layout, category,
 * favourites, thumbnail, cache and alarm operations. Id lists are written and read per page index,
 * and can also be read by type or all at once.
 */
public interface ShareCollage {
    void setCount(int count);

    List<Integer> getIdsForPage(int page);

    LayoutType getLayout();

    void setIdsForPage(int page, List<Integer> ids);

    Category getDefaultCategory();

    List<Integer> getIdsByType(int type);

    void setLastShown(long timestamp);

    int getCount();

    /**
     * The thumbnail is saved per page from a bitmap and an image path, with an int quality.
     */
    void saveThumbnail(int page, String imagePath, Bitmap bitmap, int quality);

    void setIndex(int index);

    /**
     * The delay is a long and the weekdays an int array. Three separate booleans cover
     * notification sound, vibration and silent mode.
     */
    void scheduleAlarm(long postDelayMillis, int backgroundId, int[] selectedWeekdays, boolean allowNotificationSound, boolean vibrateOnNotification, boolean allowSilentMode);

    SimpleDateFormat getDateFormat();

    void clearCache();

    Category getCurrentCategory();

    Set<Favorite> getFavorites();

    List<Integer> getAllIds();

    void setLayout(LayoutType layoutType);

    void refresh();

    boolean hasPendingChanges();
}
