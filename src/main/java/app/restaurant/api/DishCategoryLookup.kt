package app.restaurant.api

/**
 * Lookup for dish categories by dish id for the current restaurant menu.
 */
interface DishCategoryLookup {
    /**
     * Returns category name for a dish id or null when unknown.
     */
    fun getCategoryName(dishId: Int): String?
}
