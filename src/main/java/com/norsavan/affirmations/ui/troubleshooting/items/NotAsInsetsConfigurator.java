/*
 * Insetter configuration for the NotAsExpected toolbar, setting the third flag and handing the
 * inset type choice to NotAsTypeConfigurator.
 */
package com.norsavan.affirmations.ui.troubleshooting.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import insets.InsetsApplier;

final class NotAsInsetsConfigurator extends Lambda implements Function1 {
  /**
   * One shared instance suffices because configure reads no fields.
   */
  public static final NotAsInsetsConfigurator instance = new NotAsInsetsConfigurator();

  NotAsInsetsConfigurator() {
    super(1);
  }

  public final void configure(dev.chrisbanes.insetter.InsetterDsl applyInsetter) {
    Function1 typeConfigurator = NotAsTypeConfigurator.instance;
    // 251: every argument except the third flag and the type block takes its default
    InsetsApplier.apply$default(
      applyInsetter,
      false,
      false,
      true,
      false,
      false,
      false,
      false,
      false,
      typeConfigurator,
      251,
      null
    );
  }

  @Override
  public Object invoke(Object p1) {
    this.configure((dev.chrisbanes.insetter.InsetterDsl)p1);
    // Function1 must return a value, so Unit is returned after configuring.
    return Unit.INSTANCE;
  }
}
