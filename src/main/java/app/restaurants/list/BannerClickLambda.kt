package app.restaurants.list

import com.alvora.tbapp.features.ixdetra.models.IxdeTra

class BannerClickLambda(private val onBannerClick: (IxdeTra?) -> Unit) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // A null argument is passed through to the callback as null.
        onBannerClick(p1 as IxdeTra?)
        return Unit
    }
}
