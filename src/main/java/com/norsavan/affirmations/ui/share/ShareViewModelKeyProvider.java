package com.norsavan.affirmations.ui.share;

import bindings.ViewModelKeyProvider;

import naming.ClassNameResolver;

public final class ShareViewModelKeyProvider implements ViewModelKeyProvider {

  /**
   * @return the key for {@link ShareViewModel},
   *         as derived via {@link ClassNameResolver#resolve(String)}.
   */
  public static String getViewModelKey() {
    // The key derives from the hard-coded class name, so it changes whenever that string changes.
    return ClassNameResolver.resolve(
        ShareViewModelNames.getViewModelClassName());
  }
}
