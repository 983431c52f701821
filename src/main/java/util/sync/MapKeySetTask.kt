/*
 * Wraps the map's live key set with the map as lock, so removals through it reach the map.
 */
package util.sync

class MapKeySetTask<K, V>(
    val target: SynchronizedMap<K, V>,
) : () -> MutableSet<K> {

    override operator fun invoke(): MutableSet<K> {
        return SynchronizedSet(target.delegate.keys, target)
    }
}
