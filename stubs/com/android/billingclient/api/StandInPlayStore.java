// Stand-in for the Play Store side of billing (the service can't be had here): the catalogue of plans
// and the purchases made, kept in memory for the process. It answers unpaid: no purchase exists and a
// purchase flow ends without one, unless a test has called approveNextPurchaseForTest().
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class StandInPlayStore {
  /** The plans on sale: product id, title, monthly or yearly period, price; each opens with a 3-day free trial. */
  private static final Object[][] CATALOGUE = {
    {"monthly_2", "Monthly", "P1M", 4_990_000L, "$4.99"},
    {"monthly_3", "Monthly", "P1M", 4_990_000L, "$4.99"},
    {"yearly_15", "Annual", "P1Y", 29_990_000L, "$29.99"},
  };
  private static final String TRIAL_PERIOD = "P3D";

  private static final List<Purchase> purchases = new ArrayList<>();
  private static boolean approveNext;
  private static Object application;

  private StandInPlayStore() {
  }

  /** Test hook: the next purchase flow ends with the product bought instead of cancelled. */
  public static synchronized void approveNextPurchaseForTest() {
    approveNext = true;
  }

  /** Test hook: forgets every purchase and approval. */
  public static synchronized void resetForTest() {
    purchases.clear();
    approveNext = false;
  }

  /**
   * The purchases belong to the application (process) they were made in: a client opened for another
   * application instance finds none.
   */
  static synchronized void openFor(Object applicationContext) {
    if (application != applicationContext) {
      application = applicationContext;
      purchases.clear();
    }
  }

  static List<ProductDetails> details(List<String> productIds) {
    List<ProductDetails> found = new ArrayList<>();
    for (Object[] plan : CATALOGUE) {
      if (!productIds.contains((String) plan[0])) {
        continue;
      }
      String id = (String) plan[0];
      List<ProductDetails.PricingPhase> phases = Arrays.asList(
          new ProductDetails.PricingPhase(0L, "Free", TRIAL_PERIOD),
          new ProductDetails.PricingPhase((Long) plan[3], (String) plan[4], (String) plan[2]));
      found.add(new ProductDetails(id, (String) plan[1], plan[1] + " plan",
          Collections.singletonList(new ProductDetails.SubscriptionOfferDetails(id + "-trial", phases))));
    }
    return found;
  }

  /** Ends a purchase flow: the bought purchase, or null when the buyer did not pay. */
  static synchronized Purchase finishFlow(String productId) {
    if (!approveNext || productId == null) {
      return null;
    }
    approveNext = false;
    Purchase purchase = new Purchase(productId, System.currentTimeMillis(), productId + "-token-" + purchases.size());
    purchases.add(purchase);
    return purchase;
  }

  static synchronized List<Purchase> purchases() {
    return new ArrayList<>(purchases);
  }

  static synchronized boolean acknowledge(String token) {
    for (Purchase purchase : purchases) {
      if (purchase.getPurchaseToken().equals(token)) {
        purchase.acknowledged = true;
        return true;
      }
    }
    return false;
  }
}
