package listeners

/** Holds the listeners of a view; the collection can be replaced as a whole. */
class ListenerHolder<T> {

    var listeners: MutableCollection<T> = LinkedHashSet()
}
