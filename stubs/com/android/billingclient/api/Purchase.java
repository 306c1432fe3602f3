// Stand-in for Play Billing's Purchase (the service can't be had here): one bought product as the stand-in store records it.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {
  private final String productId;
  private final long purchaseTime;
  private final String purchaseToken;
  boolean acknowledged;

  Purchase(String productId, long purchaseTime, String purchaseToken) {
    this.productId = productId;
    this.purchaseTime = purchaseTime;
    this.purchaseToken = purchaseToken;
  }

  public List<String> getProducts() {
    return Collections.singletonList(productId);
  }

  public long getPurchaseTime() {
    return purchaseTime;
  }

  public String getPurchaseToken() {
    return purchaseToken;
  }

  /**
   * Always PURCHASED in this stub, while Play Billing's Purchase can report PENDING, for example
   * while a slow payment is outstanding.
   */
  public int getPurchaseState() {
    return PurchaseState.PURCHASED;
  }

  public boolean isAcknowledged() {
    return acknowledged;
  }

  public static final class PurchaseState {
    public static final int UNSPECIFIED_STATE = 0;
    public static final int PURCHASED = 1;
    public static final int PENDING = 2;

    private PurchaseState() {
    }
  }
}
