/*
 * Bridges the reminder settings interface to ReminderPrefs, AlarmScheduler and NotificationHelper.
 * Stored strings become typed values here: colon-separated names become a Favorite set, "HH:mm"
 * times become Calendar-backed Category objects, and a stored enum name becomes a LayoutType.
 * Notification ids are grouped in preferences under keys made of "reminder_" plus a number, and
 * getIdsForPage hands out fresh ids that avoid the ids stored under each tag and the reserved
 * ones. The remaining methods forward straight to the scheduler or the notification helper.
 */
package app.data.local;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Set;

import app.data.api.ShareCollage;
import app.motivation.model.LayoutType;
import app.prefs.ReminderPrefs;
import app.scheduling.AlarmScheduler;
import app.scheduling.NotificationHelper;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import collections.n_2;
import reminders.Category;
import reminders.Favorite;
import timber.log.Timber;

public final class ReminderSettings implements ShareCollage {

    // Notification ids that are never handed out to reminders.
    private final int[] reservedIds;

    /**
     * Creates the "HH:mm" parser with the UK locale; through the lazy field it runs once per
     * ReminderSettings, on its first getDateFormat call.
     */
    static final class TimeFormatFactory extends n_2<SimpleDateFormat> implements Function0<SimpleDateFormat> {
        @Override
        public final SimpleDateFormat invoke() {
            return new SimpleDateFormat("HH:mm", Locale.UK);
        }

        public static final TimeFormatFactory INSTANCE = new TimeFormatFactory();

        TimeFormatFactory() {
            super(0);
        }
    }

    private final ReminderPrefs sharedPref;

    private final kotlin.Lazy timeFormat;

    private final AlarmScheduler scheduler;

    public ReminderSettings(AlarmScheduler notificationScheduler, NotificationHelper notificationService, ReminderPrefs notificationsSharedPref) {
        Intrinsics.checkNotNullParameter(notificationScheduler, "notificationScheduler");
        Intrinsics.checkNotNullParameter(notificationService, "notificationService");
        Intrinsics.checkNotNullParameter(notificationsSharedPref, "notificationsSharedPref");
        this.scheduler = notificationScheduler;
        this.service = notificationService;
        this.sharedPref = notificationsSharedPref;
        this.reservedIds = new int[]{1002, 1001, 1003};
        // LazyThreadSafetyMode.NONE does no locking around that first build, and SimpleDateFormat
        // keeps mutable parse state, so the formatter is not coordinated across threads.
        this.timeFormat = LazyKt.lazy(LazyThreadSafetyMode.NONE, TimeFormatFactory.INSTANCE);
    }

    private final NotificationHelper service;

    private final Set<Favorite> parseDays(String days) {
        // A blank string, such as one of only spaces, yields an empty set. Otherwise each
        // colon-separated piece must equal some Favorite's getValue(). A piece that matches none,
        // including an empty piece from a trailing colon, throws NoSuchElementException.
        if (StringsKt.isBlank(days)) {
            return SetsKt.emptySet();
        }
        Favorite[] favorites = Favorite.values();
        Iterable iterable = (Iterable) StringsKt.split(days, new String[]{":"}, false, 0);
        Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (String dayName : (Iterable<String>) iterable) {
            Favorite favorite = null;
            for (Favorite candidate : favorites) {
                if (Intrinsics.areEqual(candidate.getValue(), dayName)) {
                    favorite = candidate;
                    break;
                }
            }
            Favorite found = favorite;
            if (found == null) {
                throw new NoSuchElementException("Array contains no element matching the predicate.");
            }
            collection.add(found);
        }
        // Converting to a set drops repeats, so a string naming the same value twice gives one
        // element.
        return CollectionsKt.toSet((Iterable) collection);
    }

    private final Category toTimeValue(Date date) {
        // The calendar uses the default time zone; a parsed "HH:mm" value carries the epoch date,
        // so only its hour and minute come from preferences.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Intrinsics.checkNotNullExpressionValue(calendar, "calendar");
        return new Category(calendar);
    }

    private final Date parseDate(String value) {
        try {
            Date date = getDateFormat().parse(value);
            if (date == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            return date;
        } catch (ParseException e) {
            Timber.d(e);
            return new Date();
        }
    }

    @Override
    public Set<Favorite> getFavorites() {
        return parseDays(sharedPref.getSelectedDays());
    }

    @Override
    public Category getCurrentCategory() {
        // Built from the stored start time; getDefaultCategory below uses the end time.
        return toTimeValue(parseDate(this.sharedPref.getStartTime()));
    }

    @Override
    public Category getDefaultCategory() {
        return toTimeValue(parseDate(this.sharedPref.getEndTime()));
    }

    @Override
    public int getCount() {
        return this.sharedPref.getNotificationsCount();
    }

    @Override
    public void clearCache() {
        this.service.showTryFreeNotification();
    }

    @Override
    public List<Integer> getIdsForPage(int page) {
        List codes = new ArrayList();
        // Gathers the ids stored under every tag, so a new id cannot collide with any reminder's
        // existing ones.
        for (String tag : sharedPref.getTags()) {
            codes.addAll(sharedPref.getCodes(tag));
        }
        List newIds = new ArrayList();
        int id = 0;
        // Counts upward from 0, skipping stored and reserved ids until page new ids are found.
        // With stored ids 0 and 2 and page 3 the result is [1, 3, 4]; page 0 or below returns an
        // empty list.
        while (newIds.size() < page) {
            if (codes.contains(Integer.valueOf(id)) || ArraysKt.contains(reservedIds, id)) {
                id++;
            } else {
                newIds.add(id);
                id++;
            }
        }
        return newIds;
    }

    @Override
    public List<Integer> getAllIds() {
        return this.sharedPref.getAllCodes();
    }

    @Override
    public void setIdsForPage(int page, List<Integer> codes) {
        Intrinsics.checkNotNullParameter(codes, "codes");
        // Same key format as getIdsByType and setCount, so page 2 is stored under "reminder_2".
        this.sharedPref.setCodes("reminder_" + page, codes);
    }

    @Override
    public boolean hasPendingChanges() {
        // Whether any quote alarm is still armed: the request codes of the armed alarms stay stored
        // until the reminder's alarms are cancelled (nothing writes the old "reminders scheduled" key).
        return !this.sharedPref.getAllCodes().isEmpty();
    }

    @Override
    public void scheduleAlarm(long timestamp, int id, int[] categoriesIds, boolean flagA, boolean flagB, boolean flagC) {
        Intrinsics.checkNotNullParameter(categoriesIds, "categoriesIds");
        this.scheduler.scheduleQuote(timestamp, id, categoriesIds, flagA, flagB, flagC);
    }

    @Override
    public LayoutType getLayout() {
        LayoutType layout;
        try {
            LayoutType[] layoutTypes = LayoutType.values();
            layout = null;
            for (LayoutType layoutType : layoutTypes) {
                // Compares the stored text with each constant's name(), the form setLayout writes;
                // a null or unknown value is logged and read as PENDING.
                if (Intrinsics.areEqual(this.sharedPref.getMigrationStatus(), layoutType.name())) {
                    layout = layoutType;
                    break;
                }
            }
            if (layout == null) {
                throw new NoSuchElementException("Array contains no element matching the predicate.");
            }
        } catch (NoSuchElementException e) {
            Timber.d(e);
            layout = LayoutType.PENDING;
        }
        return layout;
    }

    @Override
    public void setLastShown(long timestamp) {
        // Only schedules the net promoter score alarm at this timestamp; nothing is stored.
        this.scheduler.scheduleNetPromoterScore(timestamp);
    }

    @Override
    public void setIndex(int index) {
        // Cancels the scheduled alarm with this id.
        this.scheduler.cancel(index);
    }

    @Override
    public SimpleDateFormat getDateFormat() {
        return (SimpleDateFormat) this.timeFormat.getValue();
    }

    @Override
    public void saveThumbnail(int i, String text, Bitmap bitmap, int j) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.service.showQuoteNotification(i, text, bitmap, j);
    }

    @Override
    public List<Integer> getIdsByType(int type) {
        return this.sharedPref.getCodes("reminder_" + type);
    }

    @Override
    public void setLayout(LayoutType layoutType) {
        Intrinsics.checkNotNullParameter(layoutType, "value");
        this.sharedPref.setMigrationStatus(layoutType.name());
    }

    @Override
    public void setCount(int pageIndex) {
        // Removes the ids stored under "reminder_" plus this index.
        this.sharedPref.removeTag("reminder_" + pageIndex);
    }

    @Override
    public void refresh() {
        this.service.showNetPromoterNotification();
    }
}
