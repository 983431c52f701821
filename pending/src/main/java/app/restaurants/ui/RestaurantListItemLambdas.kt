/*
 * Holds six composable lambdas, each built once when the object is first initialized and each
 * wrapping one content class. JvmField exposes every one as a plain static field. Each has its own
 * key and passes false as the tracked flag.
 */
package app.restaurants.ui

object RestaurantListItemLambdas {


    @JvmField
    val loadingSkeletonLambda = androidx.compose.runtime.internal.composableLambdaInstance(-1064800683, false,
        LoadingSkeletonContent()
    )

    @JvmField
    val placeholderLambda = androidx.compose.runtime.internal.composableLambdaInstance(-1867078850, false,
        PlaceholderContent()
    )

    @JvmField
    val loadingCardsLambda = androidx.compose.runtime.internal.composableLambdaInstance(-1256555264, false,
        LoadingCardsContent()
    )

    /**
     * Banner row composable
     */
    @JvmField
    val bannerRowLambda = androidx.compose.runtime.internal.composableLambdaInstance(2082972701, false,
        BannerRowContent()
    )

    @JvmField
    val smallLoadingCardsLambda = androidx.compose.runtime.internal.composableLambdaInstance(-1601471009, false,
        SmallLoadingCardsContent()
    )

    @JvmField
    val bannerRowAltLambda = androidx.compose.runtime.internal.composableLambdaInstance(1738056956, false,
        BannerRowAltContent()
    )

}
