/*
 * Function0 that returns the fragment captured at construction; it is the first link of the owner
 * chain that scopes the view model to that fragment.
 */
package com.norsavan.affirmations.ui.troubleshooting.items;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RestartFragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
  final Fragment fragment;

  public RestartFragmentProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Fragment invoke() {
    return this.fragment;
  }
}
