/*
 * Groups the cache switches, size limit and policy as read-only values, each with a default, so
 * callers override only what they need.
 */
package app.cache

import policy.CachePolicy2

public class CacheSettings(
    public val memoryCache: Boolean = true,
    public val diskCache: Boolean = true,
    public val preload: Boolean = true,
    public val maxSize: Int = 4,
    public val policy: CachePolicy2 = CachePolicy2.RESPECT_PERFORMANCE,
)
