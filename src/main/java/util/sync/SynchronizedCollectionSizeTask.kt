/*
 * Reads the wrapped collection's delegate size without locking; SynchronizedCollection.size calls
 * this while holding the lock.
 */
package util.sync

class SynchronizedCollectionSizeTask(
    val collection: SynchronizedCollection<*>,
) : () -> Int {

    override operator fun invoke(): Int {
        return collection.delegate.size
    }
}
