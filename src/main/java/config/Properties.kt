/*
 * Gathers all settings; bundled and fetcher parts may be null, and consent, typed Nothing?, can
 * only ever hold null.
 */
package config

data class Properties(
    val scope: String = "10bis-app",
    val restrictionsProviders: Set<RestrictionsProvider>,
    val bundledProperties: BundledProperties?,
    val fetcherProperties: FetcherProperties?,
    val evaluationProperties: EvaluationProperties,
    val cacheStrategy: CacheStrategy = CacheStrategy.NoCache,
    val consent: Nothing? = null,
)
