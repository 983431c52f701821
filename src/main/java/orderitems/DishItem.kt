package orderitems

/**
 * One dish row of a placed order: [price] already includes the extras, [quantity] is shown apart.
 */
data class DishItem(
    val name: String,
    val price: Double,
    val quantity: Int,
    val subsNames: List<String>,
    val assignedUserName: String,
    val isAgeRestricted: Boolean,
    val remarks: String,
)
