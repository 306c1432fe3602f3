/*
 * Stores two boolean flags in a Preferences DataStore file named "subscription" and exposes each
 * as a Flow plus a suspend setter. Each read maps every emission of the store's data to one key's
 * value, with a default for when nothing has been written yet. Each write goes through edit, and
 * the data flows then emit the new value to their collectors. The ToggleStateStore overrides only
 * forward to these four methods.
 */
package subscription.store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import app.core.contracts.ToggleStateStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SubscriptionDataStore(
    private val context: Context
) : ToggleStateStore {

    companion object {

        private val freeTrialAvailableKey = booleanPreferencesKey("is_free_trial_available")
        private val subscriptionValidKey = booleanPreferencesKey("is_subscription_valid")
    }

    /**
     * The preferencesDataStore delegate opens the "subscription" file lazily, on first access
     * through the context passed to this class.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "subscription")

    private fun getDefaultDataStore(): DataStore<Preferences> {
        return context.dataStore
    }

    /**
     * Emits true while the key is absent, so the trial counts as available until a value is
     * stored.
     */
    fun isFreeTrialAvailable(): Flow<Boolean> {
        return getDefaultDataStore().data.map { preferences ->
            preferences[freeTrialAvailableKey] ?: true
        }
    }

    /**
     * Emits false while the key is absent, so no subscription counts as valid by default.
     */
    fun isSubscriptionValid(): Flow<Boolean> {
        return getDefaultDataStore().data.map { preferences ->
            preferences[subscriptionValidKey] ?: false
        }
    }

    /**
     * Suspends until the edit is written, after which the isFreeTrialAvailable flow emits the new
     * value.
     */
    suspend fun setFreeTrialAvailable(value: Boolean) {
        getDefaultDataStore().edit { preferences -> preferences[freeTrialAvailableKey] = value }
    }

    suspend fun setIsSubscriptionValid(value: Boolean) {
        getDefaultDataStore().edit { preferences -> preferences[subscriptionValidKey] = value }
    }

    // The subscription's toggles under their contract's names: muted is the free trial's availability,
    // the active state is the subscription's validity.
    override fun getMutedFlow(): Flow<Boolean> = isFreeTrialAvailable()
    override suspend fun setMuted(muted: Boolean) = setFreeTrialAvailable(muted)
    override fun getActiveStateFlow(): Flow<Boolean> = isSubscriptionValid()
    override suspend fun setActiveState(active: Boolean) = setIsSubscriptionValid(active)
}
