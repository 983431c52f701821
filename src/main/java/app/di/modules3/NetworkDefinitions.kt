/*
 * Supplies one of three objects from a Koin scope by kind: an empty MutableLiveData, a
 * PaymentService made by the unqualified Retrofit, or a RestaurantApi made by a Retrofit
 * registered under a name.
 */
package app.di.modules3

import androidx.lifecycle.MutableLiveData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.payment2.PaymentService
import app.restaurant.api.RestaurantApi
import retrofit2.Retrofit

/** Definitions selected by [kind]. */
class NetworkDefinitions(@JvmField val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        val scope = first as Scope
        second as ParametersHolder
        return when (kind) {
            // Kind 0 reads nothing from the scope and returns a new LiveData with no value set.
            0 -> MutableLiveData<Any>()
            1 -> scope.get<Retrofit>().create(PaymentService::class.java)
            else -> {
                // The qualifier selects the Retrofit registered under exactly this name, separate
                // from the unqualified one used for kind 1.
                val qualifier = named("BFF_RETROFIT")
                scope.get<Retrofit>(qualifier).create(RestaurantApi::class.java)
            }
        }
    }
}
