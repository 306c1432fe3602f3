/*
 * Inset type block used by NotAsInsetsConfigurator; configure forwards the type DSL to
 * InsetsTypeScope.apply$default and keeps no state, so one shared instance is reused.
 */
package com.norsavan.affirmations.ui.troubleshooting.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import insets.InsetsTypeScope;

final class NotAsTypeConfigurator extends Lambda implements Function1 {
  public static final NotAsTypeConfigurator instance = new NotAsTypeConfigurator();

  NotAsTypeConfigurator() {
    super(1);
  }

  public final void configure(dev.chrisbanes.insetter.InsetterApplyTypeDsl type) {
    InsetsTypeScope.apply$default(type, false, 1, null);
  }

  @Override
  public Object invoke(Object p1) {
    this.configure((dev.chrisbanes.insetter.InsetterApplyTypeDsl)p1);
    return Unit.INSTANCE;
  }
}
