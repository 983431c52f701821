package app.cache.key

import coil.request.Options

/**
 * Computes a unique key for [data].
 */
fun interface CacheKeyer<T : Any> {
    /**
     * options is passed so a key can vary with configuration, as UriCacheKeyer does.
     */
    fun key(data: T, options: Options): String
}
