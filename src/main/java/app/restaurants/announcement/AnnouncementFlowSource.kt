/*
 * Declares the contract for getting the observable announcement state that belongs to a selected
 * route, which holds null while no announcement is present.
 */
package app.restaurants.announcement

import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.restaurants.list.announcement.network.model.SystemAnnouncementResponse
import kotlinx.coroutines.flow.StateFlow

interface AnnouncementFlowSource {
    fun announcementFlow(route: SelectedRoute): StateFlow<SystemAnnouncementResponse?>
}
