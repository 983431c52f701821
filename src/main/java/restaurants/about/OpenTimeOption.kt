/*
 * Pairs a selected route with a list of open-times items in one value.
 */
package restaurants.about

import com.alvora.tbapp.features.restaurants.models.OpenTimesItem
import com.alvora.tbapp.features.restaurants.models.SelectedRoute

data class OpenTimeOption(
    val selectedRoute: SelectedRoute,
    val openTimesItems: List<OpenTimesItem>
)
