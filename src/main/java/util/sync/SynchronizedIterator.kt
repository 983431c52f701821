/*
 * Passes each iterator call to delegate under lock, one call at a time. Because remove() goes
 * through the delegate, it changes the underlying collection.
 */
package util.sync

class SynchronizedIterator<E>(
    val delegate: MutableIterator<E>,
    val lock: Any,
) : MutableIterator<E> {

    override fun hasNext(): Boolean {
        synchronized(lock) {
            return delegate.hasNext()
        }
    }

    override fun next(): E {
        synchronized(lock) {
            return delegate.next()
        }
    }

    override fun remove() {
        synchronized(lock) {
            delegate.remove()
        }
    }
}
