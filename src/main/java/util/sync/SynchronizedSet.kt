package util.sync

/**
 * A set view whose every operation takes the given lock (MapKeySetTask and MapEntrySetTask wrap the
 * map's key and entry sets with the map as the lock).
 */
class SynchronizedSet<E>(
    delegate: MutableSet<E>,
    lock: Any,
) : SynchronizedCollection<E>(delegate, lock), MutableSet<E>
