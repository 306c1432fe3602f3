/*
 * Drives BillingService against StandInPlayStore, whose state is reset before each test. The first
 * test checks the plan listing and that a purchase without approval is refused. The second
 * approves one purchase, checks its one-year renewal date, and checks that a new service instance
 * finds it after init. The results of init and launchBillingFlow are checked through
 * isRecoverable.
 */
package billing

import android.app.Activity
import android.graphics.drawable.Drawable
import app.core.contracts.ResourceProvider
import billing.model.SubscriptionType
import com.android.billingclient.api.StandInPlayStore
import error.ErrorException
import error.EventException
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BillingServiceTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * String ids resolve through the app's resources and a lookup by name returns the name. There
     * are no resource ids or drawables.
     */
    private val strings = object : ResourceProvider {
        override fun getResourceId(name: String): Int? = null
        override fun getDrawable(id: Int): Drawable? = null
        override fun getString(id: Int): String = context.getString(id)
        override fun getString(name: String): String = name
    }
    /**
     * An activity instance built without running its lifecycle, handed to launchBillingFlow.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).get()

    /**
     * Resets the store's shared state so a purchase from one test is not found by the next.
     */
    @Before
    fun emptyStore() = StandInPlayStore.resetForTest()

    @Test
    fun unpaidStoreListsPlansWithTheirTrialAndSellsNothing() = runBlocking {
        val billing = BillingService(context, strings)
        assertTrue(billing.init().isRecoverable)
        // yearly_15 is expected at 29.99 in "$" over 12 months, with a free trial on offer.
        val yearly = billing.querySkuDetails(SubscriptionType.values()).first { it.sku == "yearly_15" }
        assertEquals(29.99, yearly.price, 0.001)
        assertEquals("$", yearly.currency)
        assertEquals(12, yearly.subscriptionPeriod.periodMonths)
        assertTrue(yearly.isFreeTrialAvailable)

        // Without approval, the purchase flow ends in an EventException. Afterwards there is no
        // active purchase, and asking for one throws ErrorException.
        val cancelled = runCatching { billing.launchBillingFlow(activity, yearly) }.exceptionOrNull()
        assertTrue(cancelled is EventException)
        assertFalse(billing.hasActivePurchase())
        assertTrue(runCatching { billing.getPurchasedSubscription() }.exceptionOrNull() is ErrorException)
    }

    @Test
    fun aPurchaseRunsAYearAndIsFoundAgainOnTheNextStart() = runBlocking {
        val billing = BillingService(context, strings)
        billing.init()
        val yearly = billing.querySkuDetails(SubscriptionType.values()).first { it.sku == "yearly_15" }
        // Makes the next purchase flow succeed.
        StandInPlayStore.approveNextPurchaseForTest()
        assertTrue(billing.launchBillingFlow(activity, yearly).isRecoverable)

        val purchased = billing.getPurchasedSubscription()
        assertTrue(purchased.isActive)
        // Adding 12 months to the purchase time with Calendar gives the expected renewal date, the
        // same day of the month one year on.
        val end = Calendar.getInstance().apply { timeInMillis = purchased.purchaseTime; add(Calendar.MONTH, 12) }
        assertEquals(end.time, purchased.renewingDate)

        // A new instance can see the purchase only through the store, so this checks that init
        // restores it rather than the first instance holding it.
        val nextStart = BillingService(context, strings)
        nextStart.init()
        assertTrue(nextStart.hasActivePurchase())
    }
}
