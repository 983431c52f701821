package loginflow

/** The listeners registered with a login helper; each is notified in turn. */
class ListenerSet<T> {
    val items: MutableSet<T> = HashSet()
}
