package app.menu.usecases

/**
 * Valid carries no lists; only Invalid splits the dishes into invalid and valid.
 */
sealed class DishValidation {
    object Valid : DishValidation()
    data class Invalid(
        val invalidDishes: ArrayList<DishModel>,
        val validDishes: ArrayList<DishModel>,
    ) : DishValidation()
}
