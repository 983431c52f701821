package ui.focus

import androidx.compose.ui.Modifier

/**
 * Allows a modifier to provide a value associated with a given key.
 */
interface KeyValueEntry<T> : Modifier.Element {
    /**
     * Shares T with value, so the compiler keeps key and value types matched.
     */
    val key: LocalKey<T>
    val value: T
}
