/*
 * Mutable map backed by an insertion-ordered LinkedHashMap, where each operation locks on the map
 * instance. The keys, values and entries getters wrap the delegate's live views in wrappers that
 * share that lock. A caller can therefore synchronize on the map to make compound actions or
 * iterations atomic.
 */
package util.sync

class SynchronizedMap<K, V> : MutableMap<K, V> {

    val delegate: LinkedHashMap<K, V> = LinkedHashMap()
    /**
     * Because the lock is this, code that synchronizes on the map object also excludes every
     * method and view wrapper.
     */
    val lock: Any = this

    override fun clear() {
        synchronized(lock) {
            delegate.clear()
        }
    }

    override fun containsKey(key: K): Boolean {
        synchronized(lock) {
            return delegate.containsKey(key)
        }
    }

    override fun containsValue(value: V): Boolean {
        synchronized(lock) {
            return delegate.containsValue(value)
        }
    }

    /**
     * Each read builds a new wrapper around the same live delegate view. The lock is held only
     * while the wrapper is built, and the wrapper locks again on each of its own calls.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = synchronized(lock) {
            MapEntrySetTask(this)()
        }

    override fun get(key: K): V? {
        synchronized(lock) {
            return delegate.get(key)
        }
    }

    override fun isEmpty(): Boolean {
        synchronized(lock) {
            return delegate.isEmpty()
        }
    }

    override val keys: MutableSet<K>
        get() = synchronized(lock) {
            MapKeySetTask(this)()
        }

    override fun put(key: K, value: V): V? {
        synchronized(lock) {
            return delegate.put(key, value)
        }
    }

    override fun putAll(from: Map<out K, V>) {
        synchronized(lock) {
            delegate.putAll(from)
        }
    }

    override fun remove(key: K): V? {
        synchronized(lock) {
            return delegate.remove(key)
        }
    }

    override val size: Int
        get() = synchronized(lock) {
            MapSizeTask(this)()
        }

    override val values: MutableCollection<V>
        get() = synchronized(lock) {
            MapValuesTask(this)()
        }
}
