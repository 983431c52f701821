package app.restaurants.ui

object RestaurantListLambdas {


    /**
     * Each wrapper has its own fixed integer key; keep keys distinct.
     */
    @JvmField
    val emptyItemLambda = q1.j_2(
        false, -1129252252,
        EmptyItemLambda()
    )

    @JvmField
    val showOnMapLambda = q1.j_2(
        false, -638803284,
        ShowOnMapButtonContent()
    )

}
