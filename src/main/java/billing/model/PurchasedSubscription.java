/*
 * Immutable value pairing a subscription's details with its purchase time, renewal date and active
 * flag. equals, hashCode and toString cover all four fields. buildManagementUrl turns the details'
 * SKU plus a package name into a store address.
 */
package billing.model;

import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;
import java.util.Date;

import collections.StringCompanionObject;

public final class PurchasedSubscription {
   private final SubscriptionDetails subscriptionDetails;
   private final long purchaseTime;
   private final Date renewingDate;
   private final boolean isActive;

   public PurchasedSubscription(SubscriptionDetails subscriptionDetails, long purchaseTime, Date renewingDate, boolean isActive) {
      Intrinsics.checkNotNullParameter(subscriptionDetails, "subscriptionDetails");
      Intrinsics.checkNotNullParameter(renewingDate, "renewingDate");
      this.subscriptionDetails = subscriptionDetails;
      this.purchaseTime = purchaseTime;
      this.renewingDate = renewingDate;
      this.isActive = isActive;
   }

   /**
    * Fills the template's two %s slots in order, SKU first and package name second. For example,
    * SKU x and package y give sku=x and package=y in the query.
    */
   public final String buildManagementUrl(String packageName) {
      Intrinsics.checkNotNullParameter(packageName, "packageName");
      StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
      String format = "https://play.google.com/store/account/subscriptions?sku=%s&package=%s";
      Object[] args = new Object[]{this.subscriptionDetails.getSku(), packageName};
      String url = String.format(format, Arrays.copyOf(args, args.length));
      Intrinsics.checkNotNullExpressionValue(url, "format(format, *args)");
      return url;
   }

   public final long getPurchaseTime() {
      return this.purchaseTime;
   }

   public final Date getRenewingDate() {
      return this.renewingDate;
   }

   public final SubscriptionDetails getSubscriptionDetails() {
      return this.subscriptionDetails;
   }

   public final boolean isActive() {
      return this.isActive;
   }

   @Override
   public boolean equals(Object other) {
      // Identical references skip the field checks and fall through to true. Otherwise all four
      // fields must match, and the dates compare by Date.equals, which means the same millisecond
      // instant.
      if (this != other) {
         if (!(other instanceof PurchasedSubscription)) {
            return false;
         }

         PurchasedSubscription that = (PurchasedSubscription)other;
         if (!Intrinsics.areEqual(this.subscriptionDetails, that.subscriptionDetails)) {
            return false;
         }

         if (this.purchaseTime != that.purchaseTime) {
            return false;
         }

         if (!Intrinsics.areEqual(this.renewingDate, that.renewingDate)) {
            return false;
         }

         if (this.isActive != that.isActive) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Combines the fields in order with multiplier 31, counting the active flag as 1 or 0. For a
      // details hash of 1, purchase time 2, date hash 3 and active true: ((1*31+2)*31+3)*31+1 =
      // 31807.
      int partHash = this.subscriptionDetails.hashCode();
      int result = partHash * 31 + Long.hashCode(this.purchaseTime);
      partHash = this.renewingDate.hashCode();
      result = (result * 31 + partHash) * 31;
      byte activeHash;
      if (this.isActive) {
         activeHash = 1;
      } else {
         activeHash = 0;
      }

      return result + activeHash;
   }

   @Override
   public String toString() {
      return "PurchasedSubscription(subscriptionDetails=" + this.subscriptionDetails + ", purchaseTime=" + this.purchaseTime + ", renewingDate=" + this.renewingDate + ", isActive=" + this.isActive + ")";
   }
}
