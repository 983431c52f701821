package app.restaurants.list

import com.alvora.tbapp.features.ixdetra.models.IxdeTra

class BannerClickLambda(private val onBannerClick: (IxdeTra?) -> Unit) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // A null argument makes the cast throw, so the callback never receives null.
        onBannerClick(p1 as IxdeTra)
        return Unit
    }
}
