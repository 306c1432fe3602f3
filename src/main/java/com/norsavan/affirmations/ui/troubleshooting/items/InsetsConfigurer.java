/*
 * Singleton function that configures an insetter DSL, which SendEmailFragment passes with its
 * toolbar to of.e_2.a. Invoke forwards the DSL to applyInsets, which hands it to d_2.d with fixed
 * flags and the TypeInsetsConfigurer singleton as the nested type step.
 */
package com.norsavan.affirmations.ui.troubleshooting.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import view.geometry.d_2;

final class InsetsConfigurer extends Lambda<Unit> implements Function1<dev.chrisbanes.insetter.InsetterDsl, Unit> {
    public static final InsetsConfigurer insetsConfigurer;

    public final void applyInsets(dev.chrisbanes.insetter.InsetterDsl $this$applyInsetter) {
        d_2.d($this$applyInsetter, false, false, true, false, false, false, false, false,
                TypeInsetsConfigurer.typeInsetsConfigurer, 251, null);
    }

    @Override
    public Unit invoke(dev.chrisbanes.insetter.InsetterDsl dsl) {
        this.applyInsets(dsl);
        return Unit.INSTANCE;
    }

    InsetsConfigurer() {
        // Arity 1 matches the single DSL argument.
        super(1);
    }

    static {
        insetsConfigurer = new InsetsConfigurer();
    }
}
