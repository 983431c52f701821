package app.di.modules2

import app.route.RouteHolderImpl
import sorting.RestaurantCustomSorter

class ProviderDefinition : Function2<kh0.a_2, gh0.a_2, Any> {
    override fun invoke(
        p1: kh0.a_2,
        p2: gh0.a_2,
    ): Any {
        // Any resolved instance that is not a RouteHolderImpl makes this cast throw
        // ClassCastException.
        val routeHolder = p1.a(
            RouteHolderImpl::class,
            null,
            null,
        ) as RouteHolderImpl
        return RestaurantCustomSorter(routeHolder)
    }
}
