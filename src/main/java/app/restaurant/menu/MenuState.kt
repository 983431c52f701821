/*
 * Menu screen state as a data class with a hand-written hashCode and toString. Equals stays
 * generated, and both overrides read every field, so equal states still hash alike.
 */
package app.restaurant.menu

data class MenuState(
    val items: ArrayList<*>,
    val shouldShowSittingDisclaimer: Boolean,
    val showPopularDishesTag: Boolean,
    val highlightedDishId: Int
) {
    // Hash and text list the fields as items, highlightedDishId, then the two flags.
    override fun hashCode(): Int {
        // The hash follows the list's current contents, so changing items later changes the
        // result.
        var result = items.hashCode()
        result = 31 * result + highlightedDishId.hashCode()
        result = 31 * result + shouldShowSittingDisclaimer.hashCode()
        return 31 * result + showPopularDishesTag.hashCode()
    }

    override fun toString(): String =
        "MenuState(items=" + items + ", highlightedDishId=" + highlightedDishId + ", shouldShowSittingDisclaimer=" +
            shouldShowSittingDisclaimer + ", showPopularDishesTag=" + showPopularDishesTag + ")"
}
