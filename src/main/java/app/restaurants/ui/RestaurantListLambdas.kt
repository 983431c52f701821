package app.restaurants.ui

/**
 * Holds two composable lambdas, built once on first access, that wrap EmptyItemLambda and
 * ShowOnMapButtonContent under separate keys.
 */
object RestaurantListLambdas {


    @JvmField
    val emptyItemLambda = androidx.compose.runtime.internal.composableLambdaInstance(-1129252252, false,
        EmptyItemLambda()
    )

    @JvmField
    val showOnMapLambda = androidx.compose.runtime.internal.composableLambdaInstance(-638803284, false,
        ShowOnMapButtonContent()
    )

}
