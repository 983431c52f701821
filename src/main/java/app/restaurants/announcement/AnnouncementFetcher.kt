/*
 * Declares the contract for starting an announcement fetch for a user address and a selected
 * route.
 */
package app.restaurants.announcement

import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.models.SelectedRoute

interface AnnouncementFetcher {
    suspend fun fetch(address: UserAddress, route: SelectedRoute)
}
