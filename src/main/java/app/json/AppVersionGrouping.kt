package app.json

import kotlin.collections.Grouping
import config.RestrictionsProvider

/**
 * An empty set yields no groups; otherwise eachCount gives a single entry equal to the set size,
 * e.g. AppVersion=3.
 */
public class AppVersionGrouping(val items: Set<RestrictionsProvider>) : Grouping<RestrictionsProvider, String> {
    override fun sourceIterator(): Iterator<RestrictionsProvider> {
        return items.iterator()
    }

    // Every property is grouped under the app version key
    override fun keyOf(element: RestrictionsProvider): String = "AppVersion"
}
