/*
 * Wraps the map's live values view in a SynchronizedCollection that locks on the map itself.
 */
package util.sync

class MapValuesTask<K, V>(
    val target: SynchronizedMap<K, V>,
) : () -> MutableCollection<V> {

    override operator fun invoke(): MutableCollection<V> {
        return SynchronizedCollection(target.delegate.values, target)
    }
}
