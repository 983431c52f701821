/*
 * Fetches a system announcement for one restaurant, location and route, and publishes it into one
 * of two state flows, sitting or takeout, chosen by the route key. Collectors read those flows.
 * Each fetch overwrites the chosen flow's value, even with null.
 */
package app.announcement

import app.announcements.AnnouncementApi
import com.alvora.tbapp.features.restaurants.list.announcement.network.model.SystemAnnouncementResponse
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import kotlinx.coroutines.flow.MutableStateFlow
import app.network.ApiResponse
import app.network.extensions.isSuccess

internal class SystemAnnouncementRepository(
  private val api: AnnouncementApi
) : SystemAnnouncementSource {

  private val _takeoutAnnouncements = MutableStateFlow<SystemAnnouncementResponse?>(null)
  override val takeoutAnnouncements = _takeoutAnnouncements

  private val _sittingAnnouncements = MutableStateFlow<SystemAnnouncementResponse?>(null)
  override val sittingAnnouncements = _sittingAnnouncements

  override suspend fun fetchSystemAnnouncement(
    restaurantId: Int,
    latitude: Double,
    longitude: Double,
    routeKey: String
  ) {
    val result = api.getAnnouncements(
            restaurantId, latitude, longitude, routeKey
    )
    // A failed call yields null as well, so the old announcement is cleared rather than kept.
    val keyAnnouncement = if (result.isSuccess()) {
      val systemAnnouncementResponse = (result as ApiResponse.Success<*>).value as SystemAnnouncementResponse
      // Both title and body must be non-empty. For example, title "Closed" with an empty body
      // gives null, which hides anything shown before.
      if (systemAnnouncementResponse.title.length > 0 && systemAnnouncementResponse.body.length > 0) {
        systemAnnouncementResponse
      } else {
        null
      }
    } else {
      null
    }
    // Only the sitting key selects the sitting flow; any other key, including an unknown one,
    // updates the takeout flow.
    if (routeKey == SelectedRoute.SITTING.key) {
      _sittingAnnouncements.value = keyAnnouncement
    } else {
      _takeoutAnnouncements.value = keyAnnouncement
    }
  }
}
