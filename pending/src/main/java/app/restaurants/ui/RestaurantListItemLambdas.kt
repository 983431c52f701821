package app.restaurants.ui

object RestaurantListItemLambdas {


    /**
     * Each wrapper is created once when the object initialises and is shared by every caller. Each
     * has its own fixed integer key; keep the keys distinct.
     */
    @JvmField
    val loadingSkeletonLambda = q1.j_2(
        false, -1064800683,
        LoadingSkeletonContent()
    )

    @JvmField
    val placeholderLambda = q1.j_2(
        false, -1867078850,
        PlaceholderContent()
    )

    @JvmField
    val loadingCardsLambda = q1.j_2(
        false, -1256555264,
        LoadingCardsContent()
    )

    /**
     * Banner row composable
     */
    @JvmField
    val bannerRowLambda = q1.j_2(
        false, 2082972701,
        BannerRowContent()
    )

    @JvmField
    val smallLoadingCardsLambda = q1.j_2(
        false, -1601471009,
        SmallLoadingCardsContent()
    )

    @JvmField
    val bannerRowAltLambda = q1.j_2(
        false, 1738056956,
        BannerRowAltContent()
    )

}
