/*
 * Wraps one system announcement as lazy-list item content and renders it with
 * SystemAnnouncementView on each invocation.
 */
package app.restaurants.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.alvora.tbapp.features.restaurants.list.announcement.network.model.SystemAnnouncementResponse
import restaurants.announcement.ui.SystemAnnouncementView

class AnnouncementItem(private val announcement: SystemAnnouncementResponse) {

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        SystemAnnouncementView(announcement = announcement)
    }
}
