package app.menu.usecases

/**
 * Loads data for one dish id; the result may be null.
 */
interface DishDetailLoader {
    suspend fun loadDishDetail(
        dishId: Int,
    ): RestaurantDishesData?
}
