/*
 * Holds screen-level state for AppActivity. On construction it starts a one-shot subscription
 * check whose result lands in subscriptionValid, and it lazily builds subscription and
 * notification-status flows on first access. The other methods each launch a use case: running the
 * review use case for an activity, recording a skipped subscription, logging app closure, setting
 * the notifications user property, and streaming tutorial sections into the state LiveData as
 * UiEvents. Use-case results arrive through small Function1 consumers that pass the i() value of
 * the incoming cg.n_2 on to a handler.
 */
package com.norsavan.affirmations.ui;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.motivation.model.TutorialSection;
import app.notifications.usecase.ShowSubscriptionNotificationUseCase;
import app.review.RunReviewUseCase;
import app.ui.base.AnalyticsViewModel;
import app.ui.extensions.ResourceMappersKt;

import kotlin.Lazy;

import com.norsavan.affirmations.ui.core.UiEvent;
import com.norsavan.subscription.presentation.observer.SubscriptionLifecycleObserver;
import com.onesignal.OneSignal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

import collections.n_2;

import preferences.SetShowSubscriptionScreenUseCase;

import reminders.AreNotificationsActiveFlowUseCase;

import subscription.usecase.IsSubscriptionValidFlowUseCase;
import subscription.usecase.IsSubscriptionValidUseCase;

import ug.p1_2;

import usecase.result.ResultNoneParamsUseCase;
import usecase.result.ResultUseCase;

import usecases.ShowTutorialUseCase;

import app.analytics.LogEventUseCase;
import app.analytics.SetCurrentScreenUseCase;
import app.analytics.SetUserPropertyUseCase;

public final class AppViewModel extends AnalyticsViewModel {
    private final RunReviewUseCase launchReview;
    private final IsSubscriptionValidFlowUseCase isSubscriptionValidFlowUseCase;
    private final SetShowSubscriptionScreenUseCase setShowSubscriptionScreen;
    private final ShowSubscriptionNotificationUseCase showSubscriptionNotification;
    private final ShowTutorialUseCase showTutorialUseCase;
    private final AreNotificationsActiveFlowUseCase areNotificationsActiveFlowUseCase;
    private final SetUserPropertyUseCase setUserProperty;
    private final LogEventUseCase logEventUseCase2;
    private final SubscriptionLifecycleObserver subscriptionLifecycleObserver;
    /**
     * Starts false and is overwritten by SuspendConsumer once the constructor's subscription check
     * returns, so reads before then see false.
     */
    private boolean subscriptionValid;
    /**
     * Filled on the first isSubscriptionValidFlow() call by SubscriptionValidFlowProvider; later
     * calls return that same Flow instance.
     */
    private final Lazy isSubscriptionValidFlow$delegate;
    private final Lazy areNotificationsActiveFlow$delegate;
    /**
     * Written with postValue, so results from background coroutines reach observers on the main
     * thread; if several values are posted before it runs, observers see only the last.
     */
    private final MutableLiveData<UiEvent<TutorialSection>> state;

    public AppViewModel(RunReviewUseCase launchReview, IsSubscriptionValidFlowUseCase isSubscriptionValidFlowUseCase, SetShowSubscriptionScreenUseCase setShowSubscriptionScreen, ShowSubscriptionNotificationUseCase showSubscriptionNotification, ShowTutorialUseCase showTutorialUseCase, AreNotificationsActiveFlowUseCase areNotificationsActiveFlowUseCase, SetUserPropertyUseCase setUserProperty, LogEventUseCase logEventUseCase, SubscriptionLifecycleObserver subscriptionLifecycleObserver, IsSubscriptionValidUseCase isSubscriptionValid, SetCurrentScreenUseCase setCurrentScreen) {
        super(setCurrentScreen, logEventUseCase);
        Intrinsics.checkNotNullParameter(launchReview, "launchReview");
        Intrinsics.checkNotNullParameter(isSubscriptionValidFlowUseCase, "isSubscriptionValidFlowUseCase");
        Intrinsics.checkNotNullParameter(setShowSubscriptionScreen, "setShowSubscriptionScreen");
        Intrinsics.checkNotNullParameter(showSubscriptionNotification, "showSubscriptionNotification");
        Intrinsics.checkNotNullParameter(showTutorialUseCase, "showTutorialUseCase");
        Intrinsics.checkNotNullParameter(areNotificationsActiveFlowUseCase, "areNotificationsActiveFlowUseCase");
        Intrinsics.checkNotNullParameter(setUserProperty, "setUserProperty");
        Intrinsics.checkNotNullParameter(logEventUseCase, "logEventUseCase");
        Intrinsics.checkNotNullParameter(subscriptionLifecycleObserver, "subscriptionLifecycleObserver");
        Intrinsics.checkNotNullParameter(isSubscriptionValid, "isSubscriptionValid");
        Intrinsics.checkNotNullParameter(setCurrentScreen, "setCurrentScreen");
        this.launchReview = launchReview;
        this.isSubscriptionValidFlowUseCase = isSubscriptionValidFlowUseCase;
        this.setShowSubscriptionScreen = setShowSubscriptionScreen;
        this.showSubscriptionNotification = showSubscriptionNotification;
        this.showTutorialUseCase = showTutorialUseCase;
        this.areNotificationsActiveFlowUseCase = areNotificationsActiveFlowUseCase;
        this.setUserProperty = setUserProperty;
        this.logEventUseCase2 = logEventUseCase;
        this.subscriptionLifecycleObserver = subscriptionLifecycleObserver;
        // NONE mode adds no locking, so the first access to each lazy flow should come from a
        // single thread.
        this.isSubscriptionValidFlow$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SubscriptionValidFlowProvider());
        this.areNotificationsActiveFlow$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AreNotificationsActiveProvider());
        this.state = new MutableLiveData<>();

        // The check is only launched here, so subscriptionValid can still read false briefly after
        // construction, even when the result will be true.
        ResultNoneParamsUseCase.invoke$default(isSubscriptionValid, ViewModelKt.getViewModelScope(this), null, new SuspendConsumer(), 2, null);
    }

    public final Flow<Boolean> isSubscriptionValidFlow() {
        return (Flow) this.isSubscriptionValidFlow$delegate.getValue();
    }

    public final Flow<Boolean> areNotificationsActiveFlow() {
        return (Flow) this.areNotificationsActiveFlow$delegate.getValue();
    }

    public final LiveData<UiEvent<TutorialSection>> getState() {
        return this.state;
    }

    public final SubscriptionLifecycleObserver getSubscriptionLifecycleObserver() {
        return this.subscriptionLifecycleObserver;
    }

    public final boolean isSubscriptionValid() {
        return this.subscriptionValid;
    }

    /**
     * A later SuspendConsumer result would overwrite a value set here.
     */
    public final void setSubscriptionValid(boolean z) {
        this.subscriptionValid = z;
    }

    public final void launchReview(AppActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The call runs in viewModelScope, so its coroutine is cancelled when the ViewModel is
        // cleared.
        ResultUseCase.invoke$default(this.launchReview, new RunReviewUseCase.Params(activity), ViewModelKt.getViewModelScope(this), null, null, 12, null);
    }

    public final void skipSubscription() {
        // Tags the OneSignal user as skipped, then stores false through setShowSubscriptionScreen,
        // then runs showSubscriptionNotification, all in that call order.
        OneSignal.sendTag("subscription", "skipped");
        ResultUseCase.invoke$default(this.setShowSubscriptionScreen, new SetShowSubscriptionScreenUseCase.Params(false), ViewModelKt.getViewModelScope(this), null, null, 12, null);
        ResultNoneParamsUseCase.invoke$default(this.showSubscriptionNotification, ViewModelKt.getViewModelScope(this), null, null, 6, null);
    }

    /**
     * Each call starts a new run of showTutorialUseCase, so calling it twice lets results from
     * both runs reach state.
     */
    public final void observeTutorial() {
        final class TutorialConsumer extends n_2 implements Function1 {
            TutorialConsumer() {
                super(1);
            }

            public final void handleValue(Object obj) {
                AppViewModel.this.state.postValue(ResourceMappersKt.toEvent(obj));
            }

            @Override
            public Object invoke(Object p0) {
                // The argument is cast to cg.n_2, and its i() value, not the wrapper, is what
                // handleValue maps with toEvent.
                handleValue(((cg.n_2) p0).i());
                return Unit.INSTANCE;
            }
        }
        ResultNoneParamsUseCase.invoke$default(this.showTutorialUseCase, ViewModelKt.getViewModelScope(this), null, new TutorialConsumer(), 2, null);
    }

    public final void logAppClosed() {
        String str = "app_closed";
        // Runs in p1_2.n instead of viewModelScope, unlike every other use-case call in this
        // class.
        ResultUseCase.invoke$default(this.logEventUseCase2, new LogEventUseCase.Params(str, null, 2, null), p1_2.n, null, null, 12, null);
    }

    public final void setNotificationsActiveProperty(boolean z) {
        // Maps true to "active" and false to "no", stored under the user property
        // are_notifications_active.
        String w = z ? "active" : "no";
        SetUserPropertyUseCase.Params params = new SetUserPropertyUseCase.Params("are_notifications_active", w);
        ResultUseCase.invoke$default(this.setUserProperty, params, ViewModelKt.getViewModelScope(this), null, null, 12, null);
    }

    /**
     * Supplies the notifications-active flow to the lazy delegate; invoke runs once, on the first
     * areNotificationsActiveFlow() call.
     */
    final class AreNotificationsActiveProvider extends n_2<Flow<? extends Boolean>> implements Function0<Flow<? extends Boolean>> {
        AreNotificationsActiveProvider() {
            super(0);
        }

        @Override
        public final Flow<Boolean> invoke() {
            return AppViewModel.this.areNotificationsActiveFlowUseCase.invoke();
        }
    }

    /**
     * Supplies the subscription-valid flow to the lazy delegate; invoke runs once, on the first
     * isSubscriptionValidFlow() call.
     */
    final class SubscriptionValidFlowProvider extends n_2<Flow<? extends Boolean>> implements Function0<Flow<? extends Boolean>> {
        SubscriptionValidFlowProvider() {
            super(0);
        }

        @Override
        public final Flow<Boolean> invoke() {
            return AppViewModel.this.isSubscriptionValidFlowUseCase.invoke();
        }
    }

    /**
     * Stores the subscription check result; a failed check counts as not valid.
     */
    final class SuspendConsumer extends n_2 implements Function1 {
        SuspendConsumer() {
            super(1);
        }

        public final void handleValue(Object obj) {
            // Only a value equal to Boolean.TRUE gives true; when cg.n_2.f reports true for the
            // value, null is compared instead, which gives false.
            AppViewModel.this.setSubscriptionValid(Intrinsics.areEqual(cg.n_2.f(obj) ? null : obj, Boolean.TRUE));
        }

        @Override
        public Object invoke(Object p0) {
            handleValue(((cg.n_2) p0).i());
            return Unit.INSTANCE;
        }
    }
}
