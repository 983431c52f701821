/*
 * Adds index-based list operations to TrackedCollection, recording an action with the given index
 * for each. Iterators and subList hand out views of items, so changes made through them publish no
 * action.
 */
package app.history

class TrackedList<E> : TrackedCollection<E, List<E>>(), MutableList<E> {
    /**
     * Always records, since ArrayList's indexed add returns nothing and throws on an index outside
     * 0..size.
     */
    override fun add(index: Int, element: E) {
        items.add(index, element)
        recordAction(ListAction.Add(element, index))
    }

    override fun addAll(index: Int, elements: Collection<E>) = items.addAll(index, elements).also { wasModified ->
        when {
            wasModified -> recordAction(ListAction.AddAll(elements, index))
        }
    }

    override fun get(index: Int) = items[index]
    override fun indexOf(element: E) = items.indexOf(element)
    override fun lastIndexOf(element: E) = items.lastIndexOf(element)
    override fun listIterator() = items.listIterator()

    override fun removeAt(index: Int) = items.removeAt(index).also { element ->
        recordAction(ListAction.Remove(element, index))
    }

    /**
     * The action holds the new element. The replaced element is only returned to the caller.
     */
    override fun set(index: Int, element: E) = items.set(index, element).also {
        recordAction(ListAction.Set(element, index))
    }

    override fun spliterator() = items.spliterator()
    override fun subList(fromIndex: Int, toIndex: Int) = items.subList(fromIndex, toIndex)
    override fun listIterator(index: Int) = items.listIterator(index)
}
