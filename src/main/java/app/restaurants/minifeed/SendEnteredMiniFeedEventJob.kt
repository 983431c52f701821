/*
 * Reports entry into the mini feed page to analytics. The report holds the city of the first
 * address the source yields (null when that address is null), the given name and the entry type.
 */
package app.restaurants.minifeed

import com.alvora.tbapp.features.restaurants.minifeed.analytics.EntryType
import carousel.CarouselInfo
import kotlinx.coroutines.flow.first

class SendEnteredMiniFeedEventJob(
    private val viewModel: RestaurantListMiniFeedViewModel,
    private val query: String,
    private val entryType: EntryType,
) {
    suspend fun run() {
        viewModel.analyticsTracker.onMiniFeedPageEntered(
            CarouselInfo(
                city = viewModel.addressProvider.invoke().first()?.cityName,
                name = query,
                miniFeedEntry = entryType,
            ),
        )
    }
}
