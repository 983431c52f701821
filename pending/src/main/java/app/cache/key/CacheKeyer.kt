package app.cache.key

import ub.l_2

/**
 * Computes a unique key for [data].
 */
fun interface CacheKeyer<T : Any> {
    /**
     * options is passed so a key can vary with configuration, as UriCacheKeyer does.
     */
    fun key(data: T, options: l_2): String
}
