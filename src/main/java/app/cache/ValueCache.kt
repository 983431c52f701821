package app.cache

import config.EvaluationResult
import java.util.concurrent.ConcurrentHashMap

/**
 * Feature results by key for cache strategies other than NoCache: a key is evaluated on its first
 * request and later requests get the same result.
 */
class ValueCache {
    private val results = ConcurrentHashMap<String, EvaluationResult>()

    fun get(key: String, evaluate: () -> EvaluationResult): EvaluationResult =
        results.getOrPut(key, evaluate)
}
