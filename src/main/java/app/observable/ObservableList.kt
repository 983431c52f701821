/*
 * Iterable wrapper over a copy-on-write list, so iteration walks a snapshot that later writes do
 * not affect.
 */
package app.observable

import java.util.concurrent.CopyOnWriteArrayList

class ObservableList<T> : Iterable<T> {
    @JvmField
    val items = CopyOnWriteArrayList<T>()

    override fun iterator(): Iterator<T> {
        return items.iterator()
    }
}
