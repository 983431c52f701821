package app.restaurants.list

import androidx.compose.runtime.r_2
import banners.MarketingBannerCarousel
import com.alvora.tbapp.features.ixdetra.models.IxdeTra
import kotlin.Unit

/** Marketing banners item of the restaurant list. */
class ListWithCallbackItem(val items: List<IxdeTra>, val clickHandler: Function1<*, *>) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val itemScope = p1 as i0.f_2
        val composer = p2 as r_2
        val flags = p3 as Int
        if (composer.t(flags and 1, (flags and 0x11) != 16)) {
            val handler = clickHandler
            val changed = composer.O(handler)
            var onBannerClick = composer.B()
            // The callback is rebuilt when O returns true for handler or B yields the r_2.a_2.a
            // marker, so a new clickHandler replaces the stored callback.
            if (changed || onBannerClick == r_2.a_2.a) {
                onBannerClick = BannerClickCallback(handler)
                composer.u(onBannerClick)
            }
            // items is passed as given, so an empty list still reaches the carousel.
            MarketingBannerCarousel.show(items, onBannerClick as Function1<*, *>, composer, 0)
        } else {
            composer.H()
        }
        return Unit
    }
}
