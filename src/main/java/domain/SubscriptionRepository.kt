/*
 * Gives package domain a short name for domain.repository's repository interface.
 */
package domain

typealias SubscriptionRepository = domain.repository.SubscriptionRepository
