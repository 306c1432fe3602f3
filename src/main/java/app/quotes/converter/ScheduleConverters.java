/*
 * Converts scheduling values to and from flat storage forms. Dates and NotificationTimes become
 * epoch milliseconds, int arrays become comma-joined text, and Integer arrays and Weekday sets
 * become semicolon-joined text. Each join has a parse that splits on the same separator, so [1, 2,
 * 3] becomes "1,2,3" and then [1, 2, 3] again. Weekdays are written as their index and read back
 * through a switch on the digits "1" to "7". Bad entries are skipped and logged in
 * parseReminderTypes, but they throw NumberFormatException from the numeric parsers.
 */
package app.quotes.converter;

import kotlin.jvm.internal.Intrinsics;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.SortedSet;
import java.util.TreeSet;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;

import logging.Logger;

import app.motivation.model.NotificationTime;
import app.motivation.model.Weekday;

import collections.n_2;

public final class ScheduleConverters {
    /**
     * A new formatter is made on each call because SimpleDateFormat is not thread-safe. "hh" is
     * the 12-hour field, so 14:05 is formatted as "02:05".
     */
    private final SimpleDateFormat createTimeFormat() {
        return new SimpleDateFormat("hh:mm", Locale.UK);
    }

    public final long dateToMillis(Date date) {
        Intrinsics.checkNotNullParameter(date, "date");
        return date.getTime();
    }

    public final String joinIntArray(int[] values) {
        Intrinsics.checkNotNullParameter(values, "values");
        // A limit of -1 means no truncation: {4, 5} gives "4,5", and an empty array gives "".
        return ArraysKt.joinToString(values, ",", "", "", -1, "...", null);
    }

    public final Date millisToDate(long l) {
        return new Date(l);
    }

    public final NotificationTime millisToNotificationTime(long l) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(l);
        Intrinsics.checkNotNullExpressionValue(calendar, "calendar");
        String format = createTimeFormat().format(l);
        Intrinsics.checkNotNullExpressionValue(format, "timeDateFormat.format(long)");
        // Field 9 of Calendar is AM_PM, where 0 means AM, so the flag is true for times before
        // noon in the default time zone.
        return new NotificationTime(calendar, format, calendar.get(9) == 0);
    }

    public final String joinReminderTypes(SortedSet<Weekday> set) {
        Intrinsics.checkNotNullParameter(set, "set");
        // Each day is written as its getIndex() value, so a set whose days have indices 2 and 6
        // gives "2;6".
        return CollectionsKt.joinToString(set, ";", "", "", -1, "...", ReminderTypeNamer.INSTANCE);
    }

    public final long notificationTimeToMillis(NotificationTime notificationTime) {
        Intrinsics.checkNotNullParameter(notificationTime, "notificationTime");
        return notificationTime.getCalendar().getTimeInMillis();
    }

    public final String joinIntegers(Integer[] integerArr) {
        Intrinsics.checkNotNullParameter(integerArr, "array");
        return ArraysKt.joinToString(integerArr, ";", "", "", -1, "...", IntegerToString.INSTANCE);
    }

    public final int[] parseIntArray(String str) {
        if (str != null) {
            // With a comma present, every part must be an integer. "1,,2" or a trailing comma
            // produces an empty part, and Integer.parseInt throws on it.
            if (StringsKt.contains(str, ",", false)) {
                Iterable<String> parts = StringsKt.split(str, new String[]{","}, false, 0);
                ArrayList numbers = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
                for (String part : parts) {
                    numbers.add(Integer.parseInt(part));
                }

                return CollectionsKt.toIntArray(numbers);
            }

            // A lone number such as "7" gives [7]. Both null and "" fall through to an empty
            // array.
            if (!StringsKt.contains(str, ",", false) && str.length() > 0) {
                return new int[]{Integer.parseInt(str)};
            }
        }

        return new int[0];
    }

    public final SortedSet<Weekday> parseReminderTypes(String str) {
        Intrinsics.checkNotNullParameter(str, "string");
        // A TreeSet keeps the days sorted and drops repeats, so "2;2;1" yields two days.
        TreeSet<Weekday> weekdays = SetsKt.sortedSetOf(new Weekday[0]);
        // Splits when ";" is present, takes the whole string as one part when it is non-empty, and
        // otherwise uses an empty list.
        Iterable<String> parts = StringsKt.contains(str, ";", false)
                ? StringsKt.split(str, new String[]{";"}, false, 0)
                : StringsKt.contains(str, ";", false) || str.length() <= 0 ? CollectionsKt.emptyList() : CollectionsKt.listOf(str);
        for (String part : parts) {
            try {
                Weekday weekday;
                switch (part) {
                    case "1":
                        weekday = Weekday.Sunday.INSTANCE;
                        weekdays.add(weekday);
                        continue;

                    case "2":
                        weekday = Weekday.Monday.INSTANCE;
                        weekdays.add(weekday);
                        continue;

                    case "3":
                        weekday = Weekday.Tuesday.INSTANCE;
                        weekdays.add(weekday);
                        continue;

                    case "4":
                        weekday = Weekday.Wednesday.INSTANCE;
                        weekdays.add(weekday);
                        continue;

                    case "5":
                        weekday = Weekday.Thursday.INSTANCE;
                        weekdays.add(weekday);
                        continue;

                    case "6":
                        weekday = Weekday.Friday.INSTANCE;
                        weekdays.add(weekday);
                        continue;

                    case "7":
                        weekday = Weekday.Saturday.INSTANCE;
                        weekdays.add(weekday);
                        continue;

                    default:
                        break;
                }
                // Any token outside "1" to "7", such as "8" or the empty part in "1;;2", reaches
                // this throw. The catch below logs it and moves on to the next part.
                throw new IllegalArgumentException("Unknown value: " + part);
            } catch (IllegalArgumentException e) {
                Logger.forest.d(e);
            }
        }

        return weekdays;
    }

    public final Integer[] parseIntegerArray(String str) {
        Intrinsics.checkNotNullParameter(str, "string");
        // Without this check, splitting "" would give one empty part and parseInt would throw.
        if (str.length() == 0) {
            return new Integer[0];
        }
        Iterable<String> parts = StringsKt.split(str, new String[]{";"}, false, 0);
        ArrayList numbers = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
        for (String part : parts) {
            numbers.add(Integer.parseInt(part));
        }

        return (Integer[]) numbers.toArray(new Integer[0]);
    }

    public final String[] parseStringArray(String str) {
        if (str != null) {
            // Kotlin's split keeps empty parts, so "a;" gives ["a", ""].
            if (StringsKt.contains(str, ";", false)) {
                return (String[]) StringsKt.split(str, new String[]{";"}, false, 0).toArray(new String[0]);
            }

            if (!StringsKt.contains(str, ";", false) && str.length() > 0) {
                return new String[]{str};
            }
        }

        return new String[0];
    }

    /**
     * Lets joinToString render each Integer; invoke unboxes through Number before calling toText.
     */
    static final class IntegerToString extends n_2 implements Function1 {
        public static final IntegerToString INSTANCE = new IntegerToString();

        IntegerToString() {
            super(1);
        }

        public final CharSequence toText(int i) {
            return String.valueOf(i);
        }

        @Override
        public java.lang.Object invoke(java.lang.Object obj) {
            return toText(((Number) obj).intValue());
        }
    }

    /**
     * Renders a Weekday as the decimal text of its getIndex() value.
     */
    static final class ReminderTypeNamer extends n_2<CharSequence> implements Function1<Weekday, CharSequence> {
        public static final ReminderTypeNamer INSTANCE = new ReminderTypeNamer();

        ReminderTypeNamer() {
            super(1);
        }

        @Override
        public final CharSequence invoke(Weekday weekday) {
            return String.valueOf(weekday.getIndex());
        }
    }
}
