package app.restaurants.announcement

import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import kotlinx.coroutines.flow.StateFlow

interface AnnouncementFlowSource {
    /**
     * Returns a StateFlow, so a new collector gets the current announcement at once.
     */
    fun announcementFlow(route: SelectedRoute): StateFlow<SystemAnnouncement>
}
