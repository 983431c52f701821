package app.dish.ui

/**
 * Holds the composable lambda for the spacer item.
 */
object DishItemContents {
    @JvmField
    val itemContent = q1.j_2(
        false,
        -1930190015,
        SpacerItem()
    )
}
