/*
 * Runs the whole app through AppStart, a Robolectric start of the activity, to check the paywall
 * as a user meets it. It covers the paywall right after onboarding, the manage screen reached once
 * subscribed, and the activity's watch over subscription validity. Purchases go through
 * StandInPlayStore, which answers unpaid until a test calls approveNextPurchaseForTest. The
 * purchase is then made either by tapping the paywall's start button or by buyMonthlyPlan, which
 * runs the billing flow directly. Side effects are read back from the component's repositories,
 * the OneSignal tags and the logged FirebaseAnalytics events.
 */
package injection

import android.app.Activity
import android.view.View
import android.widget.TextView
import billing.model.SubscriptionType
import com.android.billingclient.api.StandInPlayStore
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.firebase.analytics.FirebaseAnalytics
import com.norsavan.affirmations.R
import com.onesignal.OneSignal
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import subscription.usecase.LaunchBillingFlowUseCase

/**
 * The paywall and the subscription state as a user meets them, over the billing
 * stand-in, which answers unpaid unless the test itself approves a purchase.
 */
@RunWith(RobolectricTestRunner::class)
class PaywallJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The component is taken from the running InjectionApplication rather than built anew, so the
     * test reads the same repositories the started activity writes to.
     */
    private val component = (app as InjectionApplication).generatedComponent() as AppComponent
    private var started: AppStart? = null

    @Before
    fun emptyStore() = StandInPlayStore.resetForTest()

    @After
    fun stop() {
        // The ?. skips the stop when no app was started. The store is emptied after the app is
        // stopped.
        started?.stop()
        StandInPlayStore.resetForTest()
    }

    /**
     * Onboarding is marked done before the activity starts, so the first screen the test meets is
     * the paywall, as the first test asserts. pass() lets the start settle before the caller reads
     * any views.
     */
    private fun afterOnboarding(): AppStart {
        runBlocking { component.themeRepository().markOnboardingDone() }
        return AppStart().also { started = it; it.pass() }
    }

    /** Home is reached (its first visit opens the tutorial over it) and the paywall is gone. */
    private fun AppStart.atHome() = navController.currentBackStack.value.map { it.destination.id }
        .let { R.id.nav_home in it && R.id.subscriptionFragment !in it }

    /**
     * Looks the view up in the activity the controller currently holds. text() casts the result to
     * TextView, so it must only be given ids of text views.
     */
    private fun AppStart.view(id: Int): View = controller.get().findViewById(id)
    private fun AppStart.text(id: Int) = (view(id) as TextView).text.toString()

    /** A purchase made by the test's own call, as the paywall's billing flow makes it. */
    private fun buyMonthlyPlan() = runBlocking {
        // Follows the same steps the paywall takes: init, load the monthly plan's details, approve
        // the next purchase, then launch the flow. getOrThrow makes a refused purchase fail the
        // test right here rather than at a later assertion.
        val repository = component.subscriptionRepository()
        repository.initSubscription()
        val monthly = repository.getSubscriptionDetails(arrayOf(SubscriptionType.MONTHLY_SUBSCRIPTION_3)).getOrThrow().single()
        StandInPlayStore.approveNextPurchaseForTest()
        LaunchBillingFlowUseCase(repository)
            .run(LaunchBillingFlowUseCase.LaunchBillingFlowParams(Robolectric.buildActivity(Activity::class.java).get(), monthly))
            .getOrThrow()
    }

    @Test
    fun thePaywallAfterOnboardingShowsThePlansSellsNothingUnpaidAndAnApprovedPurchaseGoesHome() {
        val start = afterOnboarding()
        // With onboarding done and no purchase, the first destination is the paywall.
        assertEquals("subscriptionFragment", start.destination())
        // Prices come from the plans StandInPlayStore reports. startsWith allows the label to
        // carry more text after the price.
        assertTrue(start.text(R.id.text_view_monthly_plan).startsWith("$4.99"))
        assertTrue(start.text(R.id.text_view_yearly_price).startsWith("$29.99"))
        // the monthly plan is chosen at first, and it opens with a free trial
        assertTrue((start.view(R.id.card_view_monthly_plan) as MaterialCardView).isChecked)
        assertEquals(app.getString(R.string.start_free_trial), start.text(R.id.button_start))
        // the screen was shown once: the flag that sends the splash here is cleared
        assertFalse(runBlocking { component.appStateRepository().isShowSubscriptionScreen().getOrThrow() })

        // unpaid: the flow ends without a purchase, the paywall stays and nothing unlocks
        start.view(R.id.button_start).performClick()
        // pass() lets the billing flow's result reach the screen before the destination is read.
        start.pass()
        assertEquals("subscriptionFragment", start.destination())
        assertFalse(runBlocking { component.subscriptionRepository().isSubscribed() })

        // Once approved, the same tap completes the purchase. Home replaces the paywall, the
        // OneSignal subscription tag reads "started", and the free-trial event is logged, matching
        // the trial the monthly plan opens with.
        StandInPlayStore.approveNextPurchaseForTest()
        start.view(R.id.button_start).performClick()
        start.pass()
        assertTrue(start.atHome())
        assertTrue(runBlocking { component.subscriptionRepository().isSubscribed() })
        assertEquals("started", OneSignal.getTags()["subscription"])
        assertTrue(FirebaseAnalytics.getInstance(app).loggedEvents.any { it.first == "v1_subscription_free_trial_started" })
    }

    @Test
    fun closingThePaywallGoesHomeWithoutAPurchase() {
        val start = afterOnboarding()
        val toolbar = start.view(R.id.toolbar) as MaterialToolbar
        // The close action is the toolbar menu's first item. Firing it goes home, logs the cancel
        // event and buys nothing.
        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(0).itemId, 0)
        start.pass()
        assertTrue(start.atHome())
        assertTrue(FirebaseAnalytics.getInstance(app).loggedEvents.any { it.first == "onb_subscreen_screen_cancelled" })
        assertFalse(runBlocking { component.subscriptionRepository().isSubscribed() })
    }

    @Test
    fun withAPurchaseThePaywallOpensManageSubscriptionWithItsEndDateAndTheStoresPage() {
        // The purchase is made before the app starts, so navigating to the paywall's id lands on
        // the manage screen instead.
        buyMonthlyPlan()
        // Starts straight on home and stores the start in started, so @After stops it.
        val start = AppStart.onHome(44).also { started = it }
        start.navController.navigate(R.id.subscriptionFragment) // More's "Manage subscription" item
        start.pass()
        assertEquals("manageSubscriptionFragment", start.destination())
        assertEquals("$4.99", start.text(R.id.text_view_price))
        // The subscription line begins with the localised "ending at" text, followed by the end
        // date.
        assertTrue(start.text(R.id.text_view_subscription).startsWith(app.getString(R.string.your_subscription_is_ending_at)))

        start.view(R.id.button_manage_subscription).performClick()
        // The manage button starts an activity, which Robolectric's shadow application records.
        // Its data is the store's subscriptions page, carrying the monthly plan's sku and the
        // app's package name.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals("https://play.google.com/store/account/subscriptions?sku=monthly_3&package=${app.packageName}", opened.dataString)
    }

    @Test
    fun theActivityWatchesTheSubscriptionAndLosingItRecreatesTheActivity() {
        buyMonthlyPlan()
        val start = AppStart.onHome(44).also { started = it }
        start.pass()
        // While the store holds the purchase, the validity flow's first value is true and the
        // OneSignal subscribed tag is the string "true".
        assertTrue(runBlocking { component.isSubscriptionValidFlowUseCase().invoke().first() })
        assertEquals("true", OneSignal.getTags()["subscribed"])
        // The activity instance is kept here so the test can tell afterwards whether it was
        // replaced.
        val first = start.controller.get()

        // the store no longer holds the purchase: the next resume finds it gone
        StandInPlayStore.resetForTest()
        // The pause and resume is what makes the activity check the store again.
        start.controller.pause().resume()
        start.pass()
        assertFalse(runBlocking { component.isSubscriptionValidFlowUseCase().invoke().first() })
        assertEquals("false", OneSignal.getTags()["subscribed"])
        // Losing the subscription recreates the activity. The check passes if the controller now
        // holds another instance, or if the old one is changing configuration or is already
        // destroyed.
        assertTrue(first !== start.controller.get() || first.isChangingConfigurations || first.isDestroyed)
    }
}
