/*
 * Loads the items for the More settings list and stores a dialog-swipes preference through
 * injected use cases. loadItems posts a loading resource to _items, runs the item use case in the
 * view-model scope, and posts the result back to _items as a resource. Screens observe that value
 * through getItems. setDialogSwipes runs its use case in the same scope and reports nothing back.
 */
package com.norsavan.affirmations.ui.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.analytics.LogEventUseCase;
import app.analytics.SetCurrentScreenUseCase;

import com.norsavan.affirmations.ui.core.Resource;

import app.ui.extensions.ResourceMappersKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.settings.MoreContentItem;

import usecase.result.ResultNoneParamsUseCase;
import usecase.result.ResultUseCase;

import usecases.GetMoreContentItemsUseCase;
import usecases.SetShowDialogSwipesUseCase;

import app.ui.base.AnalyticsViewModel;

public final class MoreViewModel extends AnalyticsViewModel {
    private final GetMoreContentItemsUseCase getMoreContentItemsUseCase;
    private final SetShowDialogSwipesUseCase setShowDialogSwipesUseCase;
    /**
     * Backing store for getItems; it is written only with postValue, so writes may come from any
     * thread.
     */
    private final MutableLiveData<Resource<List<MoreContentItem>>> _items;

    public MoreViewModel(GetMoreContentItemsUseCase getMoreContentItems,
                         SetShowDialogSwipesUseCase setShowDialogSwipes,
                         SetCurrentScreenUseCase setCurrentScreen,
                         LogEventUseCase logEvent) {
        super(setCurrentScreen, logEvent);
        Intrinsics.checkNotNullParameter(getMoreContentItems, "getMoreContentItems");
        Intrinsics.checkNotNullParameter(setShowDialogSwipes, "setShowDialogSwipes");
        Intrinsics.checkNotNullParameter(setCurrentScreen, "setCurrentScreen");
        Intrinsics.checkNotNullParameter(logEvent, "logEvent");
        this.getMoreContentItemsUseCase = getMoreContentItems;
        this.setShowDialogSwipesUseCase = setShowDialogSwipes;
        this._items = new MutableLiveData<Resource<List<MoreContentItem>>>();
    }

    /**
     * Static accessor through which the nested result callback in loadItems reaches the private
     * _items field.
     */
    public static final MutableLiveData access$get_items$p(MoreViewModel model) {
        return model._items;
    }

    public final LiveData<Resource<List<MoreContentItem>>> getItems() {
        return _items;
    }

    /**
     * Each call starts a new load; observers first see a loading resource with no data, then the
     * mapped result.
     */
    public final void loadItems() {
        _items.postValue(Resource.Companion.loading(null));
        // Publishes the loaded items, or the failure, as a resource.
        final class ItemsResultCallback extends Lambda implements Function1 {
            ItemsResultCallback() {
                super(1);
            }

            public final void handleResult(Object result) {
                MoreViewModel.access$get_items$p(MoreViewModel.this).postValue(ResourceMappersKt.toResource(result));
            }

            @Override
            public Object invoke(Object object) {
                // Passes the value returned by i() on the use case's result object to
                // handleResult; the callback itself always returns Unit.
                handleResult(((cg.n_2) object).i());
                return Unit.INSTANCE;
            }
        }
        // The default-argument mask 2 leaves the null argument to its default; the use case is
        // handed viewModelScope, which is cancelled when the view model is cleared.
        ResultNoneParamsUseCase.invoke$default(
                getMoreContentItemsUseCase, ViewModelKt.getViewModelScope(this),
                null, new ItemsResultCallback(), 2, null);
    }

    public final void setDialogSwipes(boolean showDialogSwipes) {
        // Mask 12 (4 + 8) leaves both trailing nulls to their defaults, so no result callback is
        // passed and callers get no success or failure signal.
        ResultUseCase.invoke$default(
                setShowDialogSwipesUseCase, new SetShowDialogSwipesUseCase.Params(showDialogSwipes),
                ViewModelKt.getViewModelScope(this), null, null, 12, null);
    }
}
