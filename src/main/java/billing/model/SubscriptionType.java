/*
 * Three subscription plans, each tied to the fixed product id string that getSku returns.
 */
package billing.model;

public enum SubscriptionType {
   MONTHLY_SUBSCRIPTION("monthly_2"),
   MONTHLY_SUBSCRIPTION_3("monthly_3"),
   YEARLY_SUBSCRIPTION("yearly_15");

   private final String sku;

   private SubscriptionType(String sku) {
      this.sku = sku;
   }

   public final String getSku() {
      return this.sku;
   }
}
