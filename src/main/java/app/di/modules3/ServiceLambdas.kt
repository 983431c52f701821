/*
 * Index 0 is the singleton definition ModuleRegistration uses for FusedLocationProviderClient,
 * built by LocationServices from Koin's Android context, which must have been set when Koin
 * started. Any other index is an empty composable body that returns Unit.
 */
package app.di.modules3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import com.google.android.gms.location.LocationServices
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ServiceLambdas(
    val index: Int,
) : (Any?, Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    @OptIn(InternalComposeApi::class)
    override fun invoke(first: Any?, second: Any?): Any =
        when (index) {
            0 -> {
                val scope = first as Scope
                second as ParametersHolder
                LocationServices.getFusedLocationProviderClient(scope.androidContext())
            }

            // Empty composable content
            else -> {
                val composer = first as Composer
                val changed = second as Int
                // A low two-bit value of 2 reports unchanged parameters. If shouldExecute then
                // returns false, the group is skipped. Otherwise the empty body runs.
                if (!composer.shouldExecute(parametersChanged = (changed and 3) != 2, flags = changed and 1)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
}
