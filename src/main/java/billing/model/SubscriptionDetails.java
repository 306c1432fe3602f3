/*
 * Describes one purchasable subscription: SKU, numeric price, currency, preformatted price text,
 * billing period, optional free-trial period, title and description. It also holds a mutable
 * availability flag that starts as true. isFreeTrialAvailable combines that flag with the trial
 * period, so setAvailable can turn the trial off without touching the product data. equals and
 * hashCode cover the eight constructor values but not the flag.
 */
package billing.model;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionDetails {
   private final String sku;
   private final double price;
   private final String currency;
   private final String priceWithCurrency;
   private final SubscriptionPeriod subscriptionPeriod;
   private final SubscriptionPeriod freeTrialPeriod;
   private final String title;
   private final String description;
   /**
    * The only mutable field. Because equals and hashCode leave it out, flipping it keeps an
    * instance's hash unchanged while it sits in a hash-based collection.
    */
   private boolean available;

   /**
    * freeTrialPeriod is the only reference argument allowed to be null; a null value makes
    * isFreeTrialAvailable return false.
    */
   public SubscriptionDetails(String sku, double price, String currency, String priceWithCurrency, SubscriptionPeriod subscriptionPeriod, SubscriptionPeriod freeTrialPeriod, String title, String description) {
      Intrinsics.checkNotNullParameter(sku, "sku");
      Intrinsics.checkNotNullParameter(currency, "currency");
      Intrinsics.checkNotNullParameter(priceWithCurrency, "priceWithCurrency");
      Intrinsics.checkNotNullParameter(subscriptionPeriod, "subscriptionPeriod");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(description, "description");
      this.sku = sku;
      this.price = price;
      this.currency = currency;
      this.priceWithCurrency = priceWithCurrency;
      this.subscriptionPeriod = subscriptionPeriod;
      this.freeTrialPeriod = freeTrialPeriod;
      this.title = title;
      this.description = description;
      this.available = true;
   }

   public final String getCurrency() {
      return this.currency;
   }

   public final double getPrice() {
      return this.price;
   }

   public final String getPriceWithCurrency() {
      return this.priceWithCurrency;
   }

   public final String getSku() {
      return this.sku;
   }

   public final SubscriptionPeriod getSubscriptionPeriod() {
      return this.subscriptionPeriod;
   }

   /**
    * True only when availability has not been switched off and a trial period exists. A product
    * with a trial reports false after setAvailable(false).
    */
   public final boolean isFreeTrialAvailable() {
      boolean result;
      if (this.available && this.freeTrialPeriod != null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final void setAvailable(boolean available) {
      this.available = available;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof SubscriptionDetails)) {
            return false;
         }

         SubscriptionDetails that = (SubscriptionDetails)other;
         if (!Intrinsics.areEqual(this.sku, that.sku)) {
            return false;
         }

         // Double.compare is used instead of == so that NaN matches NaN and 0.0 differs from -0.0,
         // which agrees with Double.hashCode below.
         if (Double.compare(this.price, that.price) != 0) {
            return false;
         }

         if (!Intrinsics.areEqual(this.currency, that.currency)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.priceWithCurrency, that.priceWithCurrency)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.subscriptionPeriod, that.subscriptionPeriod)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.freeTrialPeriod, that.freeTrialPeriod)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.description, that.description)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      int result = this.sku.hashCode();
      result = (((result * 31 + Double.hashCode(this.price)) * 31 + this.currency.hashCode()) * 31 + this.priceWithCurrency.hashCode()) * 31 + this.subscriptionPeriod.hashCode();
      // An absent trial period contributes 0, which matches equals treating two null trial periods
      // as equal.
      SubscriptionPeriod freeTrial = this.freeTrialPeriod;
      int freeTrialHash;
      if (freeTrial == null) {
         freeTrialHash = 0;
      } else {
         freeTrialHash = freeTrial.hashCode();
      }

      return ((result * 31 + freeTrialHash) * 31 + this.title.hashCode()) * 31 + this.description.hashCode();
   }

   @Override
   public String toString() {
      return "SubscriptionDetails(sku=" + this.sku + ", price=" + this.price + ", currency=" + this.currency + ", priceWithCurrency=" + this.priceWithCurrency + ", subscriptionPeriod=" + this.subscriptionPeriod + ", freeTrialPeriod=" + this.freeTrialPeriod + ", title=" + this.title + ", description=" + this.description + ")";
   }
}
