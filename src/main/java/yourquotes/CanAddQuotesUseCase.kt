package yourquotes

import domain.repository.CatalogRepository
import domain.repository.SubscriptionRepository
import usecase.result.ResultNoneParamsUseCase

/**
 * Whether the user may add an own quote: always with an active subscription, else while fewer
 * than [FREE_QUOTES_LIMIT] own quotes are stored.
 */
class CanAddQuotesUseCase(
    private val subscriptionRepository: SubscriptionRepository,
    private val quotesRepository: CatalogRepository
) : ResultNoneParamsUseCase<Boolean>() {

    override suspend fun run(): Result<Boolean> {
        // A failed subscription lookup counts as not subscribed.
        val isSubscribed = subscriptionRepository.getPurchasedSubscription().getOrNull()?.isActive() == true
        // A failed lookup of the own quotes counts as none stored.
        val storedQuotes = quotesRepository.getYourQuotes().getOrNull()?.size ?: 0
        return Result.success(isSubscribed || storedQuotes < FREE_QUOTES_LIMIT)
    }

    companion object {
        const val FREE_QUOTES_LIMIT = 1
    }
}
