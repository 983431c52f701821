/*
 * Wraps the map's live entry set so that its operations lock on the map itself.
 */
package util.sync

class MapEntrySetTask<K, V>(
    val target: SynchronizedMap<K, V>,
) : () -> MutableSet<MutableMap.MutableEntry<K, V>> {

    override operator fun invoke(): MutableSet<MutableMap.MutableEntry<K, V>> {
        return SynchronizedSet(target.delegate.entries, target)
    }
}
