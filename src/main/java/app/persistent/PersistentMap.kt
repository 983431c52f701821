/*
 * A read-only map type whose builder gives a mutable map that build turns back into a
 * PersistentMap.
 */
package app.persistent

internal interface PersistentMap<K, out V> : Map<K, V> {

    fun builder(): PersistentMapBuilder<K, @UnsafeVariance V>

    interface PersistentMapBuilder<K, V> : MutableMap<K, V> {
        fun build(): PersistentMap<K, V>
    }
}
