/*
 * Holds one reminder's settings: a fixed ID, a name, an on/off flag, the set of weekdays, start
 * and end NotificationTimes, a frequency count, three content toggles and an array of category
 * IDs. Every field except the ID and the weekday set can be changed through a setter. The weekday
 * set is a SortedSet, so the days keep the order defined by Weekday. equals and hashCode use all
 * eleven fields, so any setter call changes both.
 */
package app.motivation.model;

import java.util.Arrays;
import java.util.SortedSet;
import kotlin.jvm.internal.Intrinsics;

public final class Reminder {
    /**
     * Non-null. Both the constructor and setCategoriesIds reject null, and getCategoriesIds
     * returns this same array rather than a copy.
     */
    private int[] categoriesIds;
    private boolean enabled;
    private NotificationTime endTime;
    /**
     * Stored as any int; nothing here limits its range or relates it to the start and end times.
     */
    private int frequency;
    private final int id;
    private boolean includeFavoriteQuotes;
    private boolean includeImage;
    private boolean includeYourQuotes;
    private String name;
    /**
     * Final in practice because it has no setter, although the set returned by getSelectedDays is
     * the stored instance.
     */
    private SortedSet<Weekday> selectedDays;
    private NotificationTime startTime;

    public Reminder(int id, String name, boolean enabled, SortedSet<Weekday> selectedDays, NotificationTime startTime, NotificationTime endTime, int frequency, boolean includeImage, boolean includeYourQuotes, boolean includeFavoriteQuotes, int[] categoriesIds) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(selectedDays, "selectedDays");
        Intrinsics.checkNotNullParameter(startTime, "startTime");
        Intrinsics.checkNotNullParameter(endTime, "endTime");
        Intrinsics.checkNotNullParameter(categoriesIds, "categoriesIds");
        this.id = id;
        this.name = name;
        this.enabled = enabled;
        this.selectedDays = selectedDays;
        this.startTime = startTime;
        this.endTime = endTime;
        this.frequency = frequency;
        this.includeImage = includeImage;
        this.includeYourQuotes = includeYourQuotes;
        this.includeFavoriteQuotes = includeFavoriteQuotes;
        this.categoriesIds = categoriesIds;
    }

    final public int[] getCategoriesIds() {
        return this.categoriesIds;
    }

    final public boolean getEnabled() {
        return this.enabled;
    }

    /**
     * Same result as getEnabled; both names are provided so callers can use either style.
     */
    final public boolean isEnabled() {
        return getEnabled();
    }

    final public NotificationTime getEndTime() {
        return this.endTime;
    }

    final public int getFrequency() {
        return this.frequency;
    }

    final public int getId() {
        return this.id;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Reminder)) {
            return false;
        }
        Reminder that = (Reminder) other;
        // Compares IDs through getId, which returns the final id field, so this matches comparing
        // the fields directly.
        if (getId() != that.getId()) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
        }
        if (this.enabled != that.enabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedDays, that.selectedDays)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startTime, that.startTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endTime, that.endTime)) {
            return false;
        }
        if (this.frequency != that.frequency) {
            return false;
        }
        if (this.includeImage != that.includeImage) {
            return false;
        }
        if (this.includeYourQuotes != that.includeYourQuotes) {
            return false;
        }
        if (this.includeFavoriteQuotes != that.includeFavoriteQuotes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoriesIds, that.categoriesIds)) {
            return false;
        }
        return true;
    }

    final public boolean isIncludeFavoriteQuotes() {
        return this.includeFavoriteQuotes;
    }

    final public boolean isIncludeImage() {
        return this.includeImage;
    }

    final public boolean isIncludeYourQuotes() {
        return this.includeYourQuotes;
    }

    /**
     * Each get form just calls the matching is form, so the two names always return the same
     * value.
     */
    final public boolean getIncludeFavoriteQuotes() {
        return isIncludeFavoriteQuotes();
    }

    final public boolean getIncludeImage() {
        return isIncludeImage();
    }

    final public boolean getIncludeYourQuotes() {
        return isIncludeYourQuotes();
    }

    public int hashCode() {
        int hashCode = ((getId() * 31) + this.name.hashCode()) * 31;
        boolean enabled = this.enabled;
        int lastFlagBit = 1;
        // Folds the fields into the hash in declaration order, multiplying by 31 between them. The
        // enabled flag adds 1 or 0, and the weekday set and start time use their own hashCode.
        int hashCode2 = (((((hashCode + (enabled ? 1 : 0)) * 31) + this.selectedDays.hashCode()) * 31) + this.startTime.hashCode()) * 31;
        int hashCode3 = this.endTime.hashCode();
        int frequency = this.frequency;
        // The frequency int is added directly. For example, frequency 5 adds 5 before the next
        // multiply by 31.
        int result = ((((hashCode2 + hashCode3) * 31) + frequency) * 31);
        boolean includeImage = this.includeImage;
        int result2 = (result + (includeImage ? 1 : 0)) * 31;
        boolean includeYourQuotes = this.includeYourQuotes;
        int result3 = (result2 + (includeYourQuotes ? 1 : 0)) * 31;
        boolean includeFavoriteQuotes = this.includeFavoriteQuotes;
        // lastFlagBit stays 1 when favourites are included and becomes 0 otherwise.
        if (!includeFavoriteQuotes) {
            lastFlagBit = includeFavoriteQuotes ? 1 : 0;
        }
        // The category IDs come last and are hashed by content with Arrays.hashCode.
        return ((result3 + lastFlagBit) * 31) + Arrays.hashCode(this.categoriesIds);
    }

    final public String getName() {
        return this.name;
    }

    final public SortedSet<Weekday> getSelectedDays() {
        return this.selectedDays;
    }

    final public NotificationTime getStartTime() {
        return this.startTime;
    }

    final public void setCategoriesIds(int[] categoriesIds) {
        // All reference setters reject null in the same way as the constructor, so hashCode can
        // dereference every field except through a null array element.
        Intrinsics.checkNotNullParameter(categoriesIds, "<set-?>");
        this.categoriesIds = categoriesIds;
    }

    final public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    final public void setEndTime(NotificationTime notificationTime) {
        Intrinsics.checkNotNullParameter(notificationTime, "<set-?>");
        this.endTime = notificationTime;
    }

    final public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    final public void setIncludeFavoriteQuotes(boolean includeFavoriteQuotes) {
        this.includeFavoriteQuotes = includeFavoriteQuotes;
    }

    final public void setIncludeImage(boolean includeImage) {
        this.includeImage = includeImage;
    }

    final public void setIncludeYourQuotes(boolean includeYourQuotes) {
        this.includeYourQuotes = includeYourQuotes;
    }

    final public void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    final public void setStartTime(NotificationTime notificationTime) {
        Intrinsics.checkNotNullParameter(notificationTime, "<set-?>");
        this.startTime = notificationTime;
    }

    public String toString() {
        int id = getId();
        String name = this.name;
        boolean enabled = this.enabled;
        SortedSet<Weekday> sortedSet = this.selectedDays;
        NotificationTime startTime = this.startTime;
        NotificationTime endTime = this.endTime;
        int frequency = this.frequency;
        boolean includeImage = this.includeImage;
        boolean includeYourQuotes = this.includeYourQuotes;
        boolean includeFavoriteQuotes = this.includeFavoriteQuotes;
        // The category IDs are printed by content through Arrays.toString; the weekday set and
        // times use their own toString.
        return "Reminder(id=" + id + ", name=" + name + ", enabled=" + enabled + ", selectedDays=" + sortedSet + ", startTime=" + startTime + ", endTime=" + endTime + ", frequency=" + frequency + ", includeImage=" + includeImage + ", includeYourQuotes=" + includeYourQuotes + ", includeFavoriteQuotes=" + includeFavoriteQuotes + ", categoriesIds=" + Arrays.toString(this.categoriesIds) + ")";
    }
}
