/*
 * Backs the unsaved-changes dialog: it runs the save-temporary-reminder use case and then
 * publishes a one-time event, which the fragment treats as the signal to leave. The mutable
 * LiveData stays private, and observers are given the read-only type.
 */
package com.norsavan.affirmations.ui.reminders.reminder.dialog.unsavedChanges;

import app.analytics.LogEventUseCase;
import app.analytics.SetCurrentScreenUseCase;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.ui.base.AnalyticsViewModel;
import app.ui.base.OneTimeEvent;

import kotlin.internal.obf.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.reminders.SaveTemporaryReminderUseCase;

import usecase.result.ResultNoneParamsUseCase;

public final class UnsavedChangesDialogViewModel extends AnalyticsViewModel {
    private final SaveTemporaryReminderUseCase saveTemporaryReminderUseCase;
    private final MutableLiveData<OneTimeEvent<Unit>> _result;
    private final LiveData<OneTimeEvent<Unit>> result;

    public UnsavedChangesDialogViewModel(SaveTemporaryReminderUseCase saveTemporaryReminder, SetCurrentScreenUseCase setCurrentScreen, LogEventUseCase logEvent) {
        super(setCurrentScreen, logEvent);
        this.saveTemporaryReminderUseCase = saveTemporaryReminder;
        this._result = new MutableLiveData<>();
        // Same object as _result, exposed only as LiveData.
        this.result = this._result;
    }

    public final LiveData<OneTimeEvent<Unit>> getResult() {
        return this.result;
    }

    public final void saveTemporaryReminder() {
        // Mask 2: the dispatcher argument takes its default value
        ResultNoneParamsUseCase.invoke$default(this.saveTemporaryReminderUseCase, ViewModelKt.getViewModelScope(this), null, new Function1() {
            public Object invoke(Object boxedResult) {
                this.onResult(((Result) boxedResult).i());
                return Unit.INSTANCE;
            }

            // The outcome value is not read, so a result event is posted whether the save
            // succeeded or failed. postValue delivers it on the main thread, and several posts
            // made before that happens keep only the last one.
            public final void onResult(Object value) {
                UnsavedChangesDialogViewModel.this._result.postValue(new OneTimeEvent<>(Unit.INSTANCE));
            }
        }, 2, null);
    }
}
