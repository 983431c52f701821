/*
 * Wraps a mutable collection so that each call runs under a shared lock object, which lets views
 * of a SynchronizedMap lock on the map itself. Each single call is atomic. A sequence of calls,
 * such as check-then-add or a full iteration, is atomic only if the caller holds the same lock
 * around it.
 */
package util.sync

open class SynchronizedCollection<E>(
    delegate: MutableCollection<E>,
    lock: Any,
) : MutableCollection<E> {

    /**
     * Both constructor arguments are kept as public vals, so the map-side tasks and
     * SynchronizedCollectionSizeTask can reach the raw delegate without locking.
     */
    val delegate = delegate
    val lock = lock

    override fun add(element: E): Boolean {
        synchronized(lock) {
            return delegate.add(element)
        }
    }

    override fun addAll(elements: Collection<E>): Boolean {
        synchronized(lock) {
            return delegate.addAll(elements)
        }
    }

    override fun clear() {
        synchronized(lock) {
            delegate.clear()
        }
    }

    override fun contains(element: E): Boolean {
        synchronized(lock) {
            return delegate.contains(element)
        }
    }

    override fun containsAll(elements: Collection<E>): Boolean {
        synchronized(lock) {
            return delegate.containsAll(elements)
        }
    }

    override fun isEmpty(): Boolean {
        synchronized(lock) {
            return delegate.isEmpty()
        }
    }

    /**
     * The returned iterator locks separately for each call on the same lock, so other threads can
     * change the collection between next() calls. To traverse consistently, hold lock for the
     * whole loop.
     */
    override fun iterator(): MutableIterator<E> {
        synchronized(lock) {
            return SynchronizedIterator(delegate.iterator(), lock)
        }
    }

    override fun remove(element: E): Boolean {
        synchronized(lock) {
            return delegate.remove(element)
        }
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        synchronized(lock) {
            return delegate.removeAll(elements)
        }
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        synchronized(lock) {
            return delegate.retainAll(elements)
        }
    }

    /**
     * Calls SynchronizedCollectionSizeTask while holding the lock. The task reads delegate.size
     * directly and takes no lock of its own.
     */
    override val size: Int
        get() = synchronized(lock) {
            SynchronizedCollectionSizeTask(this)()
        }
}
