/*
 * Exercises the feedback, net-promoter-score and troubleshooting repositories against real
 * preferences and a backend rooted in a temporary folder through the backendless.root system
 * property. Each test first checks the local flags or counters that decide whether a prompt is
 * shown. It then sends something and reads the stored rows back with rows. The score repository's
 * billing client is a reflective proxy that answers only queryPurchases and reports a purchase
 * time the test can move.
 */
package app.repository

import app.core.contracts.BillingClient
import app.data.local.AppConfigSettings
import app.data.local.FeedbackLocalDataSource
import app.data.local.TroubleshootingRepository
import app.motivation.model.ContentSection
import app.prefs.AppPrefs
import app.prefs.FeedbackPrefs
import app.prefs.TroubleshootingPreferences
import app.remote.RemoteDataSource
import analytics.StoreWriter
import billing.model.PurchasedSubscription
import billing.model.SubscriptionDetails
import billing.model.SubscriptionPeriod
import com.backendless.Backendless
import com.backendless.async.callback.AsyncCallback
import com.backendless.exceptions.BackendlessFault
import com.backendless.persistence.DataQueryBuilder
import java.lang.reflect.Proxy
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SupportRepositoriesTest {
    @get:Rule
    val folder = TemporaryFolder()
    /**
     * A getter, so each use fetches the current application instead of keeping one from
     * construction.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private val remote = RemoteDataSource()

    @Before
    fun backendHere() {
        System.setProperty("backendless.root", folder.root.path)
    }

    @After
    fun backendGone() {
        System.clearProperty("backendless.root")
    }

    @Test
    fun feedbackIsAskedAfterThreeCategoryOpensAndStoredOnceSent() = runBlocking {
        val feedback = FeedbackRepositoryImpl(FeedbackLocalDataSource(FeedbackPrefs(context), remote))
        // Two opens are not enough. The third makes CATEGORIES ask for feedback, while FAVOURITES
        // still does not.
        repeat(2) { feedback.incrementCategoryScreenOpens() }
        assertFalse(feedback.needToShowFeedback(ContentSection.CATEGORIES).getOrThrow())
        feedback.incrementCategoryScreenOpens()
        assertTrue(feedback.needToShowFeedback(ContentSection.CATEGORIES).getOrThrow())
        assertFalse(feedback.needToShowFeedback(ContentSection.FAVOURITES).getOrThrow())

        feedback.sendFeedback("reader@example.org").getOrThrow()
        assertEquals(listOf("reader@example.org"), rows("Feedback").map { it["email"] })
        // Once feedback is sent, the same count no longer asks for it.
        assertFalse(feedback.needToShowFeedback(ContentSection.CATEGORIES).getOrThrow())
    }

    @Test
    fun netPromoterScoreIsAskedOnceAWeekAfterPurchaseAndStored() = runBlocking {
        var purchaseTime = System.currentTimeMillis()
        // Any method other than queryPurchases throws, so an unexpected billing call fails the
        // test. The lambda reads purchaseTime on each call, so moving the variable later changes
        // what the repository sees.
        val billing = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BillingClient::class.java)) { _, method, _ ->
            if (method.name != "queryPurchases") throw UnsupportedOperationException(method.name)
            PurchasedSubscription(SubscriptionDetails("monthly_2", 1.0, "EUR", "1 EUR", SubscriptionPeriod("P1M"), SubscriptionPeriod("P1M"), "", ""), purchaseTime, Date(), true)
        } as BillingClient
        val nps = NetPromoterScoreRepositoryImpl(AppConfigSettings(AppPrefs(context)), billing, StoreWriter(remote))
        // A purchase made just now does not yet ask for a score.
        assertFalse(nps.shouldShowNetPromoterScoreDialog().getOrThrow())
        // 8 × 24 × 3600 × 1000 = 691,200,000 ms moves the purchase eight days into the past, after
        // which the dialog is due.
        purchaseTime -= 8L * 24 * 3600 * 1000
        assertTrue(nps.shouldShowNetPromoterScoreDialog().getOrThrow())

        nps.sendNetPromoterScore(9).getOrThrow()
        nps.setShowNetPromoterScoreDialog(false).getOrThrow()
        nps.sendNetPromoterScoreFeedback("calm mornings").getOrThrow()
        // After a score is sent and the dialog switched off, it stays off even though the purchase
        // is still eight days old.
        assertFalse(nps.shouldShowNetPromoterScoreDialog().getOrThrow())
        assertEquals(listOf(9), rows("NPS").map { it["score"] })
        assertEquals(listOf("calm mornings"), rows("NPS_Feedback").map { it["message"] })
    }

    @Test
    fun troubleshootingRequestIsStoredAndRestartIsRemembered() = runBlocking {
        val troubleshooting = TroubleshootingRepositoryImpl(
            context, TroubleshootingRepository(TroubleshootingPreferences(context), remote)
        )
        // The restart flag starts false and reads back true once set.
        assertFalse(troubleshooting.hasUserRestartedDevice().getOrThrow())
        troubleshooting.setUserRestartedDevice(true).getOrThrow()
        assertTrue(troubleshooting.hasUserRestartedDevice().getOrThrow())

        // The support request must land as a row in the Troubleshooting table.
        troubleshooting.sendEmailToSupportTeam("reader@example.org").getOrThrow()
        assertEquals(listOf("reader@example.org"), rows("Troubleshooting").map { it["email"] })
    }

    /**
     * Reads the whole table in one page. It returns whatever the callback stored before find
     * returned, and a fault fails the test.
     */
    private fun rows(table: String): List<Map<*, *>> {
        var found: List<Map<*, *>> = emptyList()
        Backendless.Data.of(table).find(DataQueryBuilder.create().setPageSize(Int.MAX_VALUE), object : AsyncCallback<List<Map<*, *>>> {
            override fun handleResponse(response: List<Map<*, *>>) { found = response }
            override fun handleFault(fault: BackendlessFault) = throw AssertionError(fault.message)
        })
        return found
    }
}
