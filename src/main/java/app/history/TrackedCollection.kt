/*
 * Wraps an ArrayList as a mutable collection that is also LiveData of ListAction. Reads go
 * straight to items. Each mutator calls through to items and, when the ArrayList reports a change,
 * passes a matching action to recordAction. recordAction keeps the action in lastAction and
 * publishes it as value, so observers see only the newest change. Mutations therefore belong on
 * the main thread.
 */
package app.history

import androidx.lifecycle.MutableLiveData
import java.io.Serializable

open class TrackedCollection<E, out C : Collection<E>> : MutableLiveData<ListAction<E>>(), MutableCollection<E>, Serializable, Cloneable {

    protected var items: ArrayList<E> = ArrayList()
    private var lastAction: ListAction<E>? = null

    override fun add(element: E) = items.add(element).also { wasModified ->
        when {
            wasModified -> recordAction(ListAction.Add(element, items.size))
        }
    }

    override fun addAll(elements: Collection<E>) = items.addAll(elements).also { wasModified ->
        when {
            wasModified -> recordAction(ListAction.AddAll(elements, items.size))
        }
    }

    /**
     * Records Clear even when items was already empty, because clear returns Unit and gives no
     * change flag.
     */
    override fun clear() = items.clear().apply {
        recordAction(ListAction.Clear())
    }

    @Suppress("UNCHECKED_CAST")
    public override fun clone(): Any = (javaClass.getDeclaredConstructor().newInstance() as TrackedCollection<E, C>).apply {
        addAll(this@TrackedCollection.items)
    }

    override fun contains(element: E) = items.contains(element)
    override fun containsAll(elements: Collection<E>) = items.containsAll(elements)
    override fun isEmpty() = items.isEmpty()
    override fun iterator() = items.iterator()
    override fun parallelStream() = items.parallelStream()
    override fun remove(element: E) = items.remove(element).also { wasModified ->
        when {
            wasModified -> recordAction(ListAction.Remove(element))
        }
    }

    override fun removeAll(elements: Collection<E>) = items.removeAll(elements).also { wasModified ->
        when {
            wasModified -> recordAction(ListAction.RemoveAll(elements))
        }
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        // Copy holding the elements that the retain drops
        javaClass.getDeclaredConstructor().newInstance().apply {
            addAll(this@TrackedCollection.items)
            removeAll(elements)
        }

        return items.retainAll(elements).also { wasModified ->
            when {
                wasModified -> recordAction(ListAction.RetainAll(elements))
            }
        }
    }

    override val size get() = items.size
    override fun spliterator() = items.spliterator()
    override fun stream() = items.stream()

    /**
     * Public, so outside code can publish an action without any change to items.
     */
    fun recordAction(element: ListAction<E>) {
        lastAction = element
        value = element
    }

    override fun toString() = "$items\nCurrent Action: $lastAction"
}
