/*
 * Gives the domain subscription repository a name in this package.
 */
package subscription

typealias SubscriptionRepository = domain.repository.SubscriptionRepository
