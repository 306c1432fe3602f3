/*
 * Checks the defaults of a fresh SubscriptionDataStore, inactive and muted. Then it checks that
 * after storing active and unmuted, the store reports a valid subscription and no free trial, each
 * read as the flow's first value.
 */
package subscription.store

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SubscriptionDataStoreTest {
    @Test
    fun validityAndTrialAreStoredUnderTheToggleContract() = runBlocking {
        val store = SubscriptionDataStore(RuntimeEnvironment.getApplication())
        assertFalse(store.getActiveStateFlow().first())
        assertTrue(store.getMutedFlow().first())

        store.setActiveState(true)
        store.setMuted(false)
        assertTrue(store.isSubscriptionValid().first())
        assertFalse(store.isFreeTrialAvailable().first())
    }
}
