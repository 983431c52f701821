/*
 * Process-wide insertion-ordered set of any objects; duplicates are dropped.
 */
package app.prefs

object PrefsRegistry {
    @JvmField
    val registry = LinkedHashSet<Any>()
}
