/*
 * Middle step of the area-selection chain: without inspecting its argument, it runs the
 * default-reminder use case in the view model's scope and hands it a CompletionCallback for the
 * last step.
 */
package com.norsavan.affirmations.ui.onboarding.items.areas;

import androidx.lifecycle.ViewModelKt;

import usecase.UseCase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CreateDefaultReminderCallback extends Lambda implements Function1 {

    final OnboardingAreasViewModel $model;

    CreateDefaultReminderCallback(OnboardingAreasViewModel model) {
        super(1);
        this.$model = model;
    }

    @Override
    public Object invoke(Object result) {
        UseCase.invoke$default(OnboardingAreasViewModel.access$getCreateDefaultReminder$p(this.$model), ViewModelKt.getViewModelScope(this.$model), null, new CompletionCallback(this.$model), 2, null);
        return Unit.INSTANCE;
    }
}
