/*
 * Backs the subscription purchase screen. It loads details for every SubscriptionType, exposes
 * them through LiveData, picks a default plan and starts the billing flow for the chosen plan.
 * Construction runs SetShowSubscriptionScreenUseCase with false once. Selection searches the
 * current value of subscriptionsResource, so nothing can be selected until loadSubscriptions has
 * delivered its list; for that reason onSubscriptionsLoaded selects the monthly plan right after
 * storing the list. launchPurchase reads selectedSubscription, runs the billing use case,
 * schedules the NPS notification on the success branch and posts the outcome as a navigation
 * event.
 */
package com.norsavan.affirmations.ui.subscription;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.analytics.LogEventUseCase;
import app.analytics.SetCurrentScreenUseCase;
import app.notifications.usecase.ScheduleNetPromotionScoreNotificationUseCase;
import app.ui.base.AnalyticsViewModel;
import app.ui.extensions.ResourceMappersKt;

import billing.model.PurchaseStatus;
import billing.model.PurchasedSubscription;
import billing.model.SubscriptionDetails;
import billing.model.SubscriptionType;

import com.norsavan.affirmations.ui.core.Resource;
import com.norsavan.affirmations.ui.core.UiEvent;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;


import kotlin.Unit;

import kotlin.internal.obf.Result;

import preferences.SetShowSubscriptionScreenUseCase;

import subscription.usecase.GetPurchasedSubscriptionUseCase;
import subscription.usecase.GetSubscriptionDetailsUseCase;
import subscription.usecase.LaunchBillingFlowUseCase;

import usecase.result.ResultNoneParamsUseCase;
import usecase.result.ResultUseCase;

public final class SubscriptionViewModel extends AnalyticsViewModel {
    private final GetSubscriptionDetailsUseCase subscriptionDetails;
    private final LaunchBillingFlowUseCase billingFlowLauncher;
    private final GetPurchasedSubscriptionUseCase purchasedSubscriptionUseCase;
    /**
     * Holds the state of the plan list. selectSubscription reads its current value synchronously,
     * so the loaded list must be stored with setValue before a selection is attempted.
     */
    private final MutableLiveData<Resource<List<SubscriptionDetails>>> subscriptionsResource;
    /**
     * One-shot navigation event. launchPurchase first posts an empty event, which replaces any
     * earlier outcome before a new attempt, and then posts the billing result.
     */
    private final MutableLiveData<UiEvent<PurchaseStatus>> navigationEvent;
    private final MutableLiveData<Resource<PurchasedSubscription>> purchasedSubscriptionResource;
    /**
     * Stays null until a plan from the loaded list has been matched by SKU. launchPurchase does
     * nothing while it is null.
     */
    private final MutableLiveData<SubscriptionDetails> selectedSubscription;
    private final ScheduleNetPromotionScoreNotificationUseCase netPromotionScheduler;

    public SubscriptionViewModel(GetSubscriptionDetailsUseCase getSubscriptionDetails,
                                 LaunchBillingFlowUseCase launchBillingFlow,
                                 GetPurchasedSubscriptionUseCase getPurchasedSubscription,
                                 SetShowSubscriptionScreenUseCase setShowSubscriptionScreen,
                                 ScheduleNetPromotionScoreNotificationUseCase scheduleNetPromotionScoreNotification,
                                 SetCurrentScreenUseCase setCurrentScreen,
                                 LogEventUseCase logEvent) {
        super(setCurrentScreen, logEvent);
        this.subscriptionDetails = getSubscriptionDetails;
        this.billingFlowLauncher = launchBillingFlow;
        this.purchasedSubscriptionUseCase = getPurchasedSubscription;
        this.netPromotionScheduler = scheduleNetPromotionScoreNotification;
        this.subscriptionsResource = new MutableLiveData<>();
        this.navigationEvent = new MutableLiveData<>();
        this.purchasedSubscriptionResource = new MutableLiveData<>();
        this.selectedSubscription = new MutableLiveData<>();
        // Runs the preference use case on viewModelScope with Params(false) as soon as the view
        // model is created. No result callback is passed, so its outcome is ignored.
        ResultUseCase.invoke$default(setShowSubscriptionScreen, new SetShowSubscriptionScreenUseCase.Params(false), ViewModelKt.getViewModelScope(this), null, null, 12, null);
    }

    public final LiveData<Resource<List<SubscriptionDetails>>> getSubscriptionsResource() {
        return this.subscriptionsResource;
    }

    public final LiveData<UiEvent<PurchaseStatus>> getNavigationEvent() {
        return this.navigationEvent;
    }

    public final LiveData<Resource<PurchasedSubscription>> getPurchasedSubscriptionResource() {
        return this.purchasedSubscriptionResource;
    }

    public final LiveData<SubscriptionDetails> getSelectedSubscription() {
        return this.selectedSubscription;
    }

    public final void loadSubscriptions() {
        // Posts a loading state first, so observers can show progress before the asynchronous use
        // case returns.
        this.subscriptionsResource.postValue(Resource.Companion.loading$default(Resource.Companion, null, 1, null));
        // Requests details for every SubscriptionType constant, passed as a copied array. The
        // callback hands the result to onSubscriptionsLoaded.
        ResultUseCase.invoke$default(this.subscriptionDetails, new GetSubscriptionDetailsUseCase.GetSubscriptionDetailsParams((SubscriptionType[]) Arrays.copyOf(SubscriptionType.values(), SubscriptionType.values().length)), ViewModelKt.getViewModelScope(this), null, result -> {
            onSubscriptionsLoaded(((Result) result).i());
            return Unit.INSTANCE;
        }, 4, null);
    }

    public final void loadPurchasedSubscription() {
        ResultNoneParamsUseCase.invoke$default(this.purchasedSubscriptionUseCase, ViewModelKt.getViewModelScope(this), null, result -> {
            // No loading state is posted here; observers receive only the mapped result of the use
            // case.
            this.purchasedSubscriptionResource.postValue(ResourceMappersKt.toResource(((Result) result).i()));
            return Unit.INSTANCE;
        }, 2, null);
    }

    public final void selectYearlySubscription() {
        // Has an effect only once the plan list is loaded; before that the call returns without
        // selecting anything.
        selectSubscription(SubscriptionType.YEARLY_SUBSCRIPTION);
    }

    public final void selectMonthlySubscription() {
        // MONTHLY_SUBSCRIPTION_3 is also the default that onSubscriptionsLoaded selects when the
        // list arrives.
        selectSubscription(SubscriptionType.MONTHLY_SUBSCRIPTION_3);
    }

    public final void launchPurchase(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.navigationEvent.postValue(new UiEvent.UiEmptyEvent());
        // If no plan is selected yet, because the list is not loaded or no SKU matched, the
        // purchase is skipped after the empty event has already been posted.
        SubscriptionDetails selected = this.selectedSubscription.getValue();
        if (selected == null) {
            return;
        }
        ResultUseCase.invoke$default(this.billingFlowLauncher, new LaunchBillingFlowUseCase.LaunchBillingFlowParams(activity, selected), ViewModelKt.getViewModelScope(this), null, result -> {
            Object value = ((Result) result).i();
            // The NPS notification is only scheduled after a successful purchase.
            if (Result.g(value)) {
                // Runs with no callback, so the result of scheduling has no effect on the
                // navigation event posted below.
                ResultNoneParamsUseCase.invoke$default(this.netPromotionScheduler, ViewModelKt.getViewModelScope(this), null, null, 6, null);
            }
            // Posted on both branches; toEvent turns the billing result into the UiEvent the
            // screen navigates on.
            this.navigationEvent.postValue(ResourceMappersKt.toEvent(value));
            return Unit.INSTANCE;
        }, 4, null);
    }

    private final void onSubscriptionsLoaded(Object obj) {
        // If the resulting resource carries no data, the selection that follows finds nothing and
        // selectedSubscription keeps its previous value.
        Resource<List<SubscriptionDetails>> resource = ResourceMappersKt.toResource(obj);
        // Uses setValue, not postValue, so the list can be read by selectMonthlySubscription on
        // the next line. LiveData allows setValue only on the main thread, so this callback must
        // run there.
        this.subscriptionsResource.setValue(resource);
        selectMonthlySubscription();
    }

    /**
     * Scans the loaded plans for the first one whose SKU equals the type's SKU and posts it. For
     * example, selectYearlySubscription after loading posts the entry carrying
     * YEARLY_SUBSCRIPTION's SKU. A missing list, missing data or no match all return early and
     * keep the previous selection.
     */
    private final void selectSubscription(SubscriptionType subscriptionType) {
        List selectedSubscriptions;
        Resource<List<SubscriptionDetails>> resourceE = this.subscriptionsResource.getValue();
        Object obj = null;
        if (resourceE == null || (selectedSubscriptions = resourceE.getData()) == null) {
            return;
        }
        Iterator itr = selectedSubscriptions.iterator();
        while (true) {
            if (!itr.hasNext()) {
                break;
            }
            Object next = itr.next();
            if (Intrinsics.areEqual(((SubscriptionDetails) next).getSku(), subscriptionType.getSku())) {
                obj = next;
                break;
            }
        }
        SubscriptionDetails selected = (SubscriptionDetails) obj;
        if (selected == null) {
            return;
        }
        // postValue delivers on the main thread later, so a launchPurchase made straight after
        // this call can still read the previous selection.
        this.selectedSubscription.postValue(selected);
    }
}
