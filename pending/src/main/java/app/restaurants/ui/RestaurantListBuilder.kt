/*
 * Passes four RestaurantListItemLambdas entries to i0.j0_2.i on the given scope, each with null
 * and 3, in fixed order from the loading skeleton to the alternate banner row.
 */
package app.restaurants.ui

class RestaurantListBuilder : Function1<i0.j0_2, Unit> {
    override fun invoke(scope: i0.j0_2) {

        i0.j0_2.i(scope, null, RestaurantListItemLambdas.loadingSkeletonLambda, 3)
        i0.j0_2.i(scope, null, RestaurantListItemLambdas.placeholderLambda, 3)
        i0.j0_2.i(scope, null, RestaurantListItemLambdas.bannerRowLambda, 3)
        i0.j0_2.i(scope, null, RestaurantListItemLambdas.bannerRowAltLambda, 3)

    }
}
