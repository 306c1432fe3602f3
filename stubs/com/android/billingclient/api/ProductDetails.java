// Stand-in for Play Billing's ProductDetails (the service can't be had here): a subscription plan of the stand-in store's catalogue.
package com.android.billingclient.api;

import java.util.List;

public final class ProductDetails {
  private final String productId;
  private final String title;
  private final String description;
  private final List<SubscriptionOfferDetails> offers;

  ProductDetails(String productId, String title, String description, List<SubscriptionOfferDetails> offers) {
    this.productId = productId;
    this.title = title;
    this.description = description;
    this.offers = offers;
  }

  public String getProductId() {
    return productId;
  }

  /**
   * Returns the title exactly as stored, while Play Billing's getTitle adds the app name in
   * parentheses.
   */
  public String getTitle() {
    return title;
  }

  public String getDescription() {
    return description;
  }

  public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
    return offers;
  }

  /**
   * Holds only the offer token and the pricing phases, while Play Billing's offer also gives a
   * base plan id, an offer id and offer tags.
   */
  public static final class SubscriptionOfferDetails {
    private final String offerToken;
    private final PricingPhases pricingPhases;

    SubscriptionOfferDetails(String offerToken, List<PricingPhase> phases) {
      this.offerToken = offerToken;
      this.pricingPhases = new PricingPhases(phases);
    }

    public String getOfferToken() {
      return offerToken;
    }

    public PricingPhases getPricingPhases() {
      return pricingPhases;
    }
  }

  public static final class PricingPhases {
    private final List<PricingPhase> list;

    PricingPhases(List<PricingPhase> list) {
      this.list = list;
    }

    public List<PricingPhase> getPricingPhaseList() {
      return list;
    }
  }

  public static final class PricingPhase {
    private final long priceAmountMicros;
    private final String formattedPrice;
    private final String billingPeriod;

    PricingPhase(long priceAmountMicros, String formattedPrice, String billingPeriod) {
      this.priceAmountMicros = priceAmountMicros;
      this.formattedPrice = formattedPrice;
      this.billingPeriod = billingPeriod;
    }

    public long getPriceAmountMicros() {
      return priceAmountMicros;
    }

    public String getFormattedPrice() {
      return formattedPrice;
    }

    public String getBillingPeriod() {
      return billingPeriod;
    }
  }
}
