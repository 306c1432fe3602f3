/*
 * Wraps a billing-period string and parses it once into a day count and a month count, with years
 * folded into months. describePeriod renders these counts as localized text. Identity depends on
 * the raw string alone.
 */
package billing.model;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.Resources;


import res.PluralRes;
import res.StringRes;

import periods.ParsedPeriod;

public final class SubscriptionPeriod {
   private final String period;
   private final int periodDays;
   private final int periodMonths;

   public SubscriptionPeriod(String period) {
      Intrinsics.checkNotNullParameter(period, "period");
      this.period = period;
      ParsedPeriod parsed = ParsedPeriod.Companion.parse(period);
      this.periodDays = parsed.getDays();
      // Years become months so that the rest of the class deals with only two units; 1 year and 2
      // months give 14 months.
      this.periodMonths = parsed.getMonths() + parsed.getYears() * 12;
   }

   // Joins the month part and the day part as "months, days"; null when the period has neither.
   public final String describePeriod(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      String description = null;
      String days;
      if (this.periodDays > 0) {
         Resources resources = context.getResources();
         int pluralId = PluralRes.days;
         int count = this.periodDays;
         // The count is passed twice: once to choose the plural form and once as the format
         // argument.
         days = resources.getQuantityString(pluralId, count, count);
      } else {
         days = null;
      }

      String month;
      // Exactly 12 months uses the dedicated one-year string rather than the months plural; 24
      // months still goes through the plural.
      if (this.periodMonths == 12) {
         month = context.getResources().getString(StringRes.oneYear);
      } else if (this.periodMonths > 0) {
         Resources resources = context.getResources();
         int pluralId = PluralRes.months;
         int count = this.periodMonths;
         month = resources.getQuantityString(pluralId, count, count);
      } else {
         month = null;
      }

      // For 14 months and 3 days this gives the months text, a comma and a space, then the days
      // text. When only one part exists, it is returned unchanged.
      if (month != null && days != null) {
         description = month + ", " + days;
      } else if (month == null) {
         if (days != null) {
            description = days;
         }
      } else {
         description = month;
      }

      return description;
   }

   public final int getPeriodDays() {
      return this.periodDays;
   }

   public final int getPeriodMonths() {
      return this.periodMonths;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof SubscriptionPeriod)) {
            return false;
         }

         SubscriptionPeriod that = (SubscriptionPeriod)other;
         // Only the raw string is compared, so two different strings that parse to the same days
         // and months are still unequal.
         if (!Intrinsics.areEqual(this.period, that.period)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      return this.period.hashCode();
   }

   @Override
   public String toString() {
      return "SubscriptionPeriod(period=" + this.period + ")";
   }
}
