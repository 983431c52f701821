/*
 * Shows one SystemAnnouncementView for the announcement given at construction, inside a lazy list
 * item; invoke forwards the item scope, Composer and flags to the content lambda.
 */
package app.restaurants.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import restaurants.announcement.ui.SystemAnnouncementView
import com.alvora.tbapp.features.restaurants.list.announcement.network.model.SystemAnnouncementResponse

/** System announcement item of the restaurant list. */
class SystemAnnouncementItem(val announcement: SystemAnnouncementResponse) : Function3<Any?, Any?, Any?, Any?> {
    private val content: @Composable LazyItemScope.() -> Unit = {
        SystemAnnouncementView(announcement)
    }

    /**
     * A p2 or p3 of the wrong type throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(p1, p2 as androidx.compose.runtime.Composer, p3 as Int)
}
