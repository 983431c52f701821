/*
 * Sealed set of cache strategies; NoCache is the Properties default.
 */
package config

sealed class CacheStrategy {
    data object NoCache: CacheStrategy()
}
