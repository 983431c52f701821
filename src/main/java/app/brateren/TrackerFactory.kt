package app.brateren

import app.restaurants.api.RestaurantListApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

// Koin definition that creates the API from the scope's Retrofit instance
class TrackerFactory : Function2<Scope, ParametersHolder, RestaurantListApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): RestaurantListApi {
        // The resolving scope must provide a Retrofit definition, or Koin throws on this lookup.
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(RestaurantListApi::class.java)
    }
}
