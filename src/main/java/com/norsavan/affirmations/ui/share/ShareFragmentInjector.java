/*
 * Implemented by the component that ShareBottomSheetBase casts to for injection.
 */
package com.norsavan.affirmations.ui.share;

public interface ShareFragmentInjector {
  void injectShareDialogFragment(ShareDialogFragment shareDialogFragment);
}
