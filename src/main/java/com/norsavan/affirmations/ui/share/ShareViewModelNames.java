package com.norsavan.affirmations.ui.share;

public final class ShareViewModelNames {

  /**
   * Returns the fully qualified name of {@link ShareViewModel}.
   */
  public static String getViewModelClassName() {
    // This must match ShareViewModel's real package and class name, and it needs updating after a
    // rename.
    return "com.norsavan.affirmations.ui.share.ShareViewModel";
  }
}
