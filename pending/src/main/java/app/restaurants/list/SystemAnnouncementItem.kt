package app.restaurants.list

import androidx.compose.runtime.r_2
import restaurants.announcement.ui.SystemAnnouncementView
import com.alvora.tbapp.features.restaurants.list.announcement.network.model.SystemAnnouncementResponse
import kotlin.Unit

/** System announcement item of the restaurant list. */
class SystemAnnouncementItem(val announcement: SystemAnnouncementResponse) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val itemScope = p1 as i0.f_2
        val composer = p2 as r_2
        val flags = p3 as Int
        // Flags 0x10 pass false and 0x11 pass true. Only on true is the announcement shown;
        // otherwise H is called.
        if (composer.t(flags and 1, (flags and 0x11) != 16)) {
            SystemAnnouncementView.show(announcement, composer, 0)
        } else {
            composer.H()
        }
        return Unit
    }
}
