package policy

/**
 * The policy of [app.cache.CacheSettings]; it holds the one value its callers name.
 */
enum class CachePolicy2 {
    RESPECT_PERFORMANCE,
}
