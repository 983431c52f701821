/*
 * Reads the delegate's size without locking; SynchronizedMap.size calls this while holding the
 * lock.
 */
package util.sync

class MapSizeTask<K, V>(
    val target: SynchronizedMap<K, V>,
) : () -> Int {

    override operator fun invoke(): Int {
        return target.delegate.size
    }
}
