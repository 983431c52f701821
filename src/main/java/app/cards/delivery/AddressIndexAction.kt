package app.cards.delivery

/** Content type lookup for the address list items; every item has no content type. */
class AddressIndexAction(private val items: List<*>) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // A bad index throws here, matching the list lookup itself.
        items[index]
        return null
    }
}
