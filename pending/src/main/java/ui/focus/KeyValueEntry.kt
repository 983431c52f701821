package ui.focus

import x1.Modifier2

/**
 * Allows a modifier to provide a value associated with a given key.
 */
interface KeyValueEntry<T> : Modifier2.Element {
    /**
     * Shares T with value, so the compiler keeps key and value types matched.
     */
    val key: LocalKey<T>
    val value: T
}
