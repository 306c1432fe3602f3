package com.norsavan.subscription.presentation.observer

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import subscription.usecase.DestroySubscriptionUseCase
import subscription.usecase.InitSubscriptionUseCase
import subscription.usecase.ValidateSubscriptionUseCase

/**
 * Ties the billing connection to the activity that observes it: connects when the activity is
 * created, checks the purchases against the store each time it resumes (which writes the stored
 * validity that IsSubscriptionValidFlowUseCase emits) and disconnects when it is destroyed.
 */
class SubscriptionLifecycleObserver internal constructor(
    private val initSubscription: InitSubscriptionUseCase,
    private val validateSubscription: ValidateSubscriptionUseCase,
    private val destroySubscription: DestroySubscriptionUseCase,
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        initSubscription(owner.lifecycleScope)
    }

    override fun onResume(owner: LifecycleOwner) {
        validateSubscription(owner.lifecycleScope)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The owner's scope is cancelled now, so the disconnect runs in the process's scope.
        destroySubscription(ProcessLifecycleOwner.get().lifecycleScope)
    }
}
