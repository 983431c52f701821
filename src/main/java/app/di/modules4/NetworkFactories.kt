package app.di.modules4

import androidx.compose.runtime.Composer

import app.orderhistory.RestaurantOrderHistoryApi
import app.brateren.RestaurantListSource
import app.filters.adapters.CuisineListProvider
import app.search.AppSearchRepository
import app.search.network.SearchDishApi

import app.mobilepayment.compose.NoCardsContent
import androidx.compose.runtime.Composable

import delegates.RestaurantsSupplier

import retrofit2.Retrofit as RetrofitClient

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named

/**
 * kind selects the product, and the same kind always yields the same type. 0 and any value above 1
 * take a Scope with parameters, while 1 takes a Composer and an Int.
 */
class NetworkFactories(val kind: Int, marker: Byte) : Function2<Any?, Any?, Any?> {

    // This constructor ignores its argument and always selects the composable entry.
    constructor(kind: Int) : this(1, 0)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val p12 = p1 as Scope
                // The parameters value is unused, but the cast still throws if p2 is not a
                // ParametersHolder.
                p2 as ParametersHolder
                // The "NEXT_RETROFIT" qualifier selects a RetrofitClient binding separate from the
                // unqualified one.
                return (p12
                    .get(RetrofitClient::class, named("NEXT_RETROFIT"), null) as RetrofitClient)
                    .create(RestaurantOrderHistoryApi::class.java)
            }
            1 -> {
                val p12 = p1 as Composer
                // The Int is checked by the cast but not forwarded.
                p2 as Int
                (@Composable { NoCardsContent() } as (Composer, Int) -> Unit)(p12, 1)
                // The composable entry returns Unit and produces no instance.
                return Unit
            }
            else -> {
                val p12 = p1 as Scope
                p2 as ParametersHolder
                return AppSearchRepository(
                    p12.get<RestaurantListSource>(RestaurantListSource::class, null, null),
                    p12.get<RestaurantsSupplier>(RestaurantsSupplier::class, null, null),
                    p12.get<CuisineListProvider>(CuisineListProvider::class, null, null),
                    p12.get<SearchDishApi>(SearchDishApi::class, null, null)
                )
            }
        }
    }
}
