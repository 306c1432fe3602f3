/*
 * Decides whether to show a net promoter score dialog, stores that decision, and forwards scores
 * and feedback text. The show check reads a cached flag from SettingsStore. When that flag is
 * null, it derives the answer from the purchase time returned by BillingClient. Scores and
 * feedback go to ItemDeleter, and a BackendlessException becomes a failed Result.
 */
package app.repository

import app.core.contracts.BillingClient
import app.data.api.ItemDeleter
import app.data.api.SettingsStore
import com.backendless.exceptions.BackendlessException
import domain.repository.PreferenceRepository
import error.ErrorException
import error.EventException

internal class NetPromoterScoreRepositoryImpl(
    private val appConfigDataSource: SettingsStore,
    private val billingDataSource: BillingClient,
    private val netPromoterScoreDataSource: ItemDeleter,
) : PreferenceRepository {

    override suspend fun shouldShowNetPromoterScoreDialog(): Result<Boolean> = runCatching {
        // A stored non-null flag is returned as is; otherwise a purchase at time T gives true once
        // now reaches T + 604,800,000 ms.
        appConfigDataSource.soundEnabled
            ?: (billingDataSource.queryPurchases()
                    .purchaseTime
                    .let { it + 604_800_000 }
                    .let { it <= System.currentTimeMillis() } // at least a week has passed since the purchase
                    .also {
                        // False is not stored, so each later call queries purchases again until
                        // the week has passed.
                        if (it) {
                            appConfigDataSource.soundEnabled = it
                        }
                    }
                    )
    }.recover {
        // only these errors fall back to "don't show"; anything else is rethrown to the caller
        when (it) {
            is ErrorException,
            is EventException -> false

            else -> throw it
        }
    }

    override suspend fun setShowNetPromoterScoreDialog(enabled: Boolean): Result<Unit> {
        // Storing any value, including false, makes later checks skip the purchase lookup.
        appConfigDataSource.soundEnabled = enabled
        return Result.success(Unit)
    }

    /**
     * Only BackendlessException is wrapped in a failed Result; other exceptions propagate to the
     * caller.
     */
    override suspend fun sendNetPromoterScore(score: Int): Result<Unit> =
        try {
            netPromoterScoreDataSource.deleteById(score)
            Result.success(Unit)
        } catch (e: BackendlessException) {
            Result.failure(e)
        }

    override suspend fun sendNetPromoterScoreFeedback(feedback: String): Result<Unit> =
        try {
            netPromoterScoreDataSource.deleteByName(feedback)
            Result.success(Unit)
        } catch (e: BackendlessException) {
            Result.failure(e)
        }

}
