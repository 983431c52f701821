package app.json

import kotlin.collections.Grouping
import properties.PropertyVersion

/**
 * An empty set yields no groups; otherwise eachCount gives a single entry equal to the set size,
 * e.g. AppVersion=3.
 */
public class AppVersionGrouping(val items: Set<PropertyVersion>) : Grouping<PropertyVersion, String> {
    override fun sourceIterator(): Iterator<PropertyVersion> {
        return items.iterator()
    }

    // Every property is grouped under the app version key
    override fun keyOf(element: PropertyVersion): String = "AppVersion"
}
