/*
 * Describes a notification time three ways: as a Calendar, as a display string and as an AM flag.
 * All three are fixed at construction, and nothing here checks that they agree with each other.
 * isPm is just the negation of the stored flag, so there is no separate PM state. equals and
 * hashCode use all three fields. Two instances with the same Calendar but different display text
 * are therefore unequal.
 */
package app.motivation.model;

import java.util.Calendar;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationTime {
    private final Calendar calendar;
    private final String formattedTime;
    /**
     * The only stored half-day state; it is read directly by isAm and negated by isPm.
     */
    private final boolean isAm;

    public NotificationTime(Calendar calendar, String formattedTime, boolean isAm) {
        Intrinsics.checkNotNullParameter(calendar, "calendar");
        Intrinsics.checkNotNullParameter(formattedTime, "formattedTime");
        this.calendar = calendar;
        this.formattedTime = formattedTime;
        this.isAm = isAm;
    }

    public final Calendar getCalendar() {
        return this.calendar;
    }

    public final String getFormattedTime() {
        return this.formattedTime;
    }

    public final boolean isAm() {
        return this.isAm;
    }

    /**
     * Returns true whenever isAm is false, so exactly one of isAm and isPm holds for any instance.
     */
    public final boolean isPm() {
        return !this.isAm;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NotificationTime)) {
            return false;
        }
        NotificationTime notificationTime = (NotificationTime) o;
        if (!Intrinsics.areEqual(this.calendar, notificationTime.calendar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.formattedTime, notificationTime.formattedTime)) {
            return false;
        }
        return this.isAm == notificationTime.isAm;
    }

    public int hashCode() {
        int hashCode = (this.calendar.hashCode() * 31) + this.formattedTime.hashCode();
        boolean isAm = this.isAm;
        // Adds 1 for AM and 0 for PM after the last multiply by 31. Two equal calendars and
        // strings thus give hashes 1 apart when their AM flags differ.
        return (hashCode * 31) + (isAm ? 1 : 0);
    }

    public String toString() {
        return "NotificationTime(calendar=" + this.calendar + ", formattedTime=" + this.formattedTime + ", isAm=" + this.isAm + ")";
    }
}
