/*
 * Reports a banner click to the analytics tracker with the banner's position and key, and does
 * nothing else.
 */
package restaurantlist

class SendIxdeTraClickEventCoroutine(
    private val viewModel: RestaurantListViewModel,
    private val bannerKey: String,
    private val position: Int
) {
    suspend operator fun invoke() {
        viewModel.apply {
            analyticsTracker.onIxdeTraClicked(position, bannerKey)
        }
    }
}
