package app.dish.ui

/**
 * Holds the composable lambda for the spacer item.
 */
object DishItemContents {
    @JvmField
    val itemContent = androidx.compose.runtime.internal.composableLambdaInstance(
        -1930190015,
        false,
        SpacerItem()
    )
}
