/*
 * Forwards a restaurant id and route name to requestDiscounts on the discounts view model,
 * suspending until that call returns.
 */
package app.discount.info

import app.discounts.DiscountsViewModel

internal suspend fun DiscountInfoSuspendLambda(
    viewModel: DiscountsViewModel,
    restaurantId: Int,
    routeName: String,
) {
    viewModel.requestDiscounts(restaurantId, routeName)
}
