/*
 * Chooses, for each route, which of the shared source's two announcement state flows a caller
 * should observe.
 */
package app.restaurants.announcement

import app.announcement.SystemAnnouncementSource
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.restaurants.list.announcement.network.model.SystemAnnouncementResponse
import kotlinx.coroutines.flow.StateFlow

class RouteAnnouncementProvider(
    private val source: SystemAnnouncementSource
) : AnnouncementFlowSource {
    override fun announcementFlow(route: SelectedRoute): StateFlow<SystemAnnouncementResponse?> {
        // Only SITTING maps to the sitting flow, and every other route value falls through to the
        // takeout flow.
        return when (route) {
            SelectedRoute.SITTING -> source.sittingAnnouncements
            else -> source.takeoutAnnouncements
        }
    }
}
