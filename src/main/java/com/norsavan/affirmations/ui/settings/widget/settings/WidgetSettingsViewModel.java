/*
 * Holds the widget settings options for the settings screen in one MutableLiveData, exposed
 * through getSettings. Loading starts in the constructor: it posts a loading resource, then runs
 * the items use case and posts the mapped outcome. updateSetting stores the period of a tapped
 * option through a second use case. When Result.g is true for that outcome, it runs the same load
 * again so that the list is fetched anew.
 */
package com.norsavan.affirmations.ui.settings.widget.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.analytics.LogEventUseCase;
import app.analytics.SetCurrentScreenUseCase;

import app.ui.base.AnalyticsViewModel;

import com.norsavan.affirmations.ui.core.Resource;

import app.ui.extensions.ResourceMappersKt;

import java.util.List;

import kotlin.internal.obf.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.motivation.model.Option;

import usecase.result.ResultNoneParamsUseCase;
import usecase.result.ResultUseCase;

import app.widget.usecases.GetWidgetSettingsItemsUseCase;
import app.widget.usecases.SetWidgetUpdatePeriodUseCase;

public final class WidgetSettingsViewModel extends AnalyticsViewModel {
    private final GetWidgetSettingsItemsUseCase settingsItemsUseCase;
    private final MutableLiveData<Resource<List<Option>>> settingsItems;
    private final SetWidgetUpdatePeriodUseCase setUpdatePeriodUseCase;

    public WidgetSettingsViewModel(GetWidgetSettingsItemsUseCase getWidgetSettingsItems, SetWidgetUpdatePeriodUseCase setWidgetUpdatePeriod, SetCurrentScreenUseCase setCurrentScreen, LogEventUseCase logEvent) {
        super(setCurrentScreen, logEvent);
        Intrinsics.checkNotNullParameter(getWidgetSettingsItems, "getWidgetSettingsItems");
        Intrinsics.checkNotNullParameter(setWidgetUpdatePeriod, "setWidgetUpdatePeriod");
        Intrinsics.checkNotNullParameter(setCurrentScreen, "setCurrentScreen");
        Intrinsics.checkNotNullParameter(logEvent, "logEvent");
        this.settingsItemsUseCase = getWidgetSettingsItems;
        this.setUpdatePeriodUseCase = setWidgetUpdatePeriod;
        this.settingsItems = new MutableLiveData<>();
        // Loading starts at construction, so the first observer already finds a loading value or a
        // result.
        loadSettings();
    }

    private final void loadSettings() {
        // Loading without data is ignored by ResourceObserver, so the list already in the adapter
        // stays on screen during a reload. Both values go through postValue; if the result is
        // posted before this one is delivered, observers get only the result.
        this.settingsItems.postValue(Resource.Companion.loading$default(Resource.Companion, null, 1, null));
        final class SettingsCallback extends Lambda implements Function1 {
            SettingsCallback() {
                super(1);
            }

            public final void accept(Object it) {
                // Success and failure both become a Resource, so errors reach the observer as a
                // toast.
                WidgetSettingsViewModel.this.settingsItems.postValue(ResourceMappersKt.toResource(it));
            }

            @Override
            public Object invoke(Object obj) {
                accept(((Result) obj).i());
                return Unit.INSTANCE;
            }
        }
        ResultNoneParamsUseCase.invoke$default(this.settingsItemsUseCase, ViewModelKt.getViewModelScope(this), null, new SettingsCallback(), 2, null);
    }

    public final LiveData<Resource<List<Option>>> getSettings() {
        // Returned as LiveData, so callers cannot post into it.
        return this.settingsItems;
    }

    public final void updateSetting(Option item) {
        Intrinsics.checkNotNullParameter(item, "item");
        final class UpdatePeriodCallback extends Lambda implements Function1 {
            UpdatePeriodCallback() {
                super(1);
            }

            public final void accept(Object it) {
                // Reloads the items once the new period is stored
                if (Result.g(it)) {
                    WidgetSettingsViewModel.this.loadSettings();
                }
            }

            @Override
            public Object invoke(Object obj) {
                accept(((Result) obj).i());
                return Unit.INSTANCE;
            }
        }
        // Only the option's period is sent. When Result.g is false, the callback does nothing, so
        // the list is not reloaded and no message is shown.
        ResultUseCase.invoke$default(this.setUpdatePeriodUseCase, new SetWidgetUpdatePeriodUseCase.SetWidgetUpdatePeriodParams(item.getPeriod()), ViewModelKt.getViewModelScope(this), null, new UpdatePeriodCallback(), 4, null);
    }
}
