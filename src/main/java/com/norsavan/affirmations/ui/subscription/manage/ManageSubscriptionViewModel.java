/*
 * Supplies the manage-subscription screen with the user's purchased subscription as a Resource
 * held in LiveData. loadPurchasedSubscription posts a loading state, runs the use case on
 * viewModelScope and posts the mapped result, so every call replays the loading-then-result
 * sequence to observers.
 */
package com.norsavan.affirmations.ui.subscription.manage;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.analytics.LogEventUseCase;
import app.analytics.SetCurrentScreenUseCase;
import app.ui.base.AnalyticsViewModel;
import app.ui.extensions.ResourceMappersKt;

import billing.model.PurchasedSubscription;

import com.norsavan.affirmations.ui.core.Resource;

import kotlin.Unit;

import kotlin.internal.obf.Result;

import subscription.usecase.GetPurchasedSubscriptionUseCase;

import usecase.result.ResultNoneParamsUseCase;

public final class ManageSubscriptionViewModel extends AnalyticsViewModel {
    private final GetPurchasedSubscriptionUseCase purchasedSubscriptionUseCase;
    /**
     * Written only with postValue, so the use case callback may update it from any thread. When
     * posts arrive in quick succession, observers receive only the latest value.
     */
    private final MutableLiveData<Resource<PurchasedSubscription>> purchasedSubscriptionResource;

    public ManageSubscriptionViewModel(GetPurchasedSubscriptionUseCase getPurchasedSubscription,
                                       SetCurrentScreenUseCase setCurrentScreen,
                                       LogEventUseCase logEvent) {
        super(setCurrentScreen, logEvent);
        this.purchasedSubscriptionUseCase = getPurchasedSubscription;
        this.purchasedSubscriptionResource = new MutableLiveData<>();
    }

    public final LiveData<Resource<PurchasedSubscription>> getPurchasedSubscription() {
        return this.purchasedSubscriptionResource;
    }

    public final void loadPurchasedSubscription() {
        // Posting the loading state before the request makes the fragment's observer show its
        // progress bar at once.
        this.purchasedSubscriptionResource.postValue(Resource.Companion.loading$default(Resource.Companion, null, 1, null));
        ResultNoneParamsUseCase.invoke$default(this.purchasedSubscriptionUseCase, ViewModelKt.getViewModelScope(this), null, result -> {
            // toResource maps the use case result to a success or error Resource, which replaces
            // the loading state.
            this.purchasedSubscriptionResource.postValue(ResourceMappersKt.toResource(((Result) result).i()));
            return Unit.INSTANCE;
        }, 2, null);
    }
}
