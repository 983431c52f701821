// Stand-in for the feature-flag service the app's configuration writer fetches from (config.FetcherProperties:
// <base URL>/config/<environment>, production or development): the configuration JSON that
// dorrerio.model.Configuration reads, one feature per value in Store.features, each with a single default rule
// that holds for everyone.
package backend

import java.time.OffsetDateTime
import java.time.ZoneOffset

object FeatureRoutes {
    /** The configuration's creation time: when the service started, so unchanged features give the same text. */
    private val createdAt = OffsetDateTime.now(ZoneOffset.UTC).withNano(0).toString()

    fun routes(s: Backend) = listOf("production", "development").forEach { environment ->
        s.get(environment) { _ ->
            val type = { v: Any -> when (v) { is Boolean -> "BOOL"; is Int -> "INT"; else -> "STRING" } }
            Reply.ok(mapOf("createdAt" to createdAt, "features" to Store.features.entries.sortedBy { it.key }.map { (key, value) ->
                mapOf("key" to key, "valueType" to type(value), "defaultValueRules" to listOf(mapOf("restrictions" to emptyMap<String, Any>(), "value" to value)))
            }))
        }
    }
}
