/*
 * Exposes per-route announcement state, sitting and takeout, where null means nothing to show,
 * plus a suspend call that refreshes the state for one route.
 */
package app.announcement

import com.alvora.tbapp.features.restaurants.list.announcement.network.model.SystemAnnouncementResponse
import kotlinx.coroutines.flow.MutableStateFlow

interface SystemAnnouncementSource {

  val takeoutAnnouncements: MutableStateFlow<SystemAnnouncementResponse?>

  val sittingAnnouncements: MutableStateFlow<SystemAnnouncementResponse?>

  suspend fun fetchSystemAnnouncement(
    restaurantId: Int,
    latitude: Double,
    longitude: Double,
    routeKey: String
  )

}
