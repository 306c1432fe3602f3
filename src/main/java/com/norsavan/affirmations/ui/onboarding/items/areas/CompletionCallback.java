/*
 * Final step of the area-selection chain: it ignores its argument and posts a new
 * OneTimeEvent<Unit> to the view model's completion stream, signalling that area setup has
 * finished.
 */
package com.norsavan.affirmations.ui.onboarding.items.areas;

import app.ui.base.OneTimeEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CompletionCallback extends Lambda implements Function1 {

    final OnboardingAreasViewModel $model;

    CompletionCallback(OnboardingAreasViewModel model) {
        super(1);
        this.$model = model;
    }

    @Override
    public Object invoke(Object result) {
        OnboardingAreasViewModel.access$getCompletionEvent$p(this.$model).postValue(new OneTimeEvent<>(Unit.INSTANCE));
        return Unit.INSTANCE;
    }
}
