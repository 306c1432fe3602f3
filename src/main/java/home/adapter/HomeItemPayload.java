/*
 * Immutable value that pairs a BackgroundLayer with an int position, with equality, hash and text
 * form built from both fields. A null item is rejected at construction, which lets hashCode call
 * homeItem.hashCode() without a null check.
 */
package home.adapter;

import app.motivation.model.BackgroundLayer;

import kotlin.jvm.internal.Intrinsics;

public final class HomeItemPayload {

  private final BackgroundLayer homeItem;
  private final int position;

  public HomeItemPayload(BackgroundLayer homeItem, int position) {
    Intrinsics.checkNotNullParameter(homeItem, "homeItem");
    this.homeItem = homeItem;
    this.position = position;
  }

  public final BackgroundLayer getHomeItem() {
    return homeItem;
  }

  public final int getPosition() {
    return position;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof HomeItemPayload)) {
      return false;
    }
    HomeItemPayload other2 = (HomeItemPayload) other;
    if (!Intrinsics.areEqual(this.homeItem, other2.homeItem)) {
      return false;
    }
    return this.position == other2.position;
  }

  @Override
  public int hashCode() {
    // For an item hash of 10 and position 3 this gives 10 * 31 + 3 = 313; int overflow wraps
    // silently.
    return (this.homeItem.hashCode() * 31) + this.position;
  }

  @Override
  public String toString() {
    return "HomeItemPayload(homeItem=" + this.homeItem + ", position=" + this.position + ')';
  }
}
