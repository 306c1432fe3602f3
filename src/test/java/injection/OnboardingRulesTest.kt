/*
 * Builds an AppComponent straight from the Robolectric application and drives its use cases with
 * no screen shown. The first test reads the life areas, then has the category selection follow the
 * checked areas into the content repository. The second test initialises the subscription
 * repository, looks up the plans and runs the billing flow twice: once unpaid and once approved.
 * StandInPlayStore.resetForTest runs before and after each test, so an approval from one test is
 * not left for the next.
 */
package injection

import android.app.Activity
import billing.model.SubscriptionType
import com.android.billingclient.api.StandInPlayStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import subscription.usecase.GetSubscriptionDetailsUseCase
import subscription.usecase.InitSubscriptionUseCase
import subscription.usecase.LaunchBillingFlowUseCase

/**
 * The onboarding's and the paywall's rules as the app component builds them: the life areas in
 * AreaPrefs and the categories they select in the content database; the plans, the purchase and
 * what stays locked without one, over the billing stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingRulesTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own AppComponent over
     * the Robolectric application.
     */
    private val component = AppComponent(RuntimeEnvironment.getApplication())

    @Before
    @After
    fun emptyStore() = StandInPlayStore.resetForTest()

    @Test
    fun thePickedAreasSelectTheirCategoriesAndNoPickSelectsTheDefaultArea() = runBlocking {
        // On a fresh install no area is checked, and that is what makes the selection below fall
        // back to the default area.
        val areas = component.getAreasUseCase().run().getOrThrow()
        assertEquals(listOf("health", "wealth", "relationships", "happiness", "stress_anxiety"), areas.map { it.tag })
        assertEquals("Stress & anxiety", areas.last().text)
        assertTrue(areas.none { it.checked })

        // no area picked: the default area (happiness) gives its categories
        component.selectCategoriesByAreasUseCase().run().getOrThrow()
        // With nothing checked, the selected categories are exactly the default area's pair of
        // ids.
        assertEquals(setOf(44, 36), selectedIds())

        // Checking two areas replaces the empty pick. The next selection then yields the four ids
        // asserted below instead of the default pair.
        component.updateSelectedAreasUseCase().run(area.UpdateSelectedAreasUseCase.Params(setOf("health", "wealth")))
        assertEquals(listOf("health", "wealth"), component.getAreasUseCase().run().getOrThrow().filter { it.checked }.map { it.tag })
        component.selectCategoriesByAreasUseCase().run().getOrThrow()
        assertEquals(setOf(35, 10, 23, 32), selectedIds())
    }

    @Test
    fun thePaywallSellsOnlyWhatTheStoreApproves() = runBlocking {
        // Initialisation runs before the plan lookup, the same order PaywallJobsTest's purchase
        // helper uses. Details are asked for every SubscriptionType value, and the monthly plan is
        // then picked out by its sku; single throws if it is missing or appears twice.
        val repository = component.subscriptionRepository()
        InitSubscriptionUseCase(repository).run().getOrThrow()
        val plans = GetSubscriptionDetailsUseCase(repository)
            .run(GetSubscriptionDetailsUseCase.GetSubscriptionDetailsParams(*SubscriptionType.values())).getOrThrow()
        val monthly = plans.single { it.sku == SubscriptionType.MONTHLY_SUBSCRIPTION_3.sku }
        assertEquals("$4.99", monthly.priceWithCurrency)
        assertTrue(monthly.isFreeTrialAvailable)

        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val launch = LaunchBillingFlowUseCase(repository)
        // unpaid: the flow ends without a purchase and nothing unlocks
        assertTrue(launch.run(LaunchBillingFlowUseCase.LaunchBillingFlowParams(activity, monthly)).isFailure)
        assertFalse(repository.isSubscribed())
        assertTrue(component.getPurchasedSubscriptionUseCase().run().isFailure)

        // The approval covers the next purchase, so the same launch parameters now succeed. Both
        // the repository and the purchased-subscription use case then report it as active.
        StandInPlayStore.approveNextPurchaseForTest()
        assertTrue(launch.run(LaunchBillingFlowUseCase.LaunchBillingFlowParams(activity, monthly)).getOrThrow().isRecoverable)
        assertTrue(repository.isSubscribed())
        assertTrue(component.getPurchasedSubscriptionUseCase().run().getOrThrow().isActive)
    }

    /**
     * Reads the categories now selected in the content repository as a set of ids, so the
     * assertions ignore their order.
     */
    private suspend fun selectedIds() =
        component.contentRepository().getCategories().getOrThrow().map { it.id }.toSet()
}
