package app.di.modules3

import location.api.GeocodeApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * One class serves several definitions, and index picks the object that gets built; GeocodeApi is
 * the one whose type the app has (ModuleRegistration requests it with 0).
 */
class SingletonLambdas(
    val index: Int,
) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        when (index) {
            // Retrofit generates the GeocodeApi implementation at runtime from the interface.
            else -> scope.get<Retrofit>().create(GeocodeApi::class.java)
        }
}
