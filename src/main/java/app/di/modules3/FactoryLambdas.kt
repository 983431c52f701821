/*
 * Callback chosen by index with three roles. Index 0 is a Koin definition that wraps the scope's
 * PlacesClient in a GooglePlacesSource, and ModuleRegistration uses it for its GooglePlacesSource
 * singleton. Index 1 is a fold step over coroutine context elements. Any other value is an empty
 * composable body.
 */
package app.di.modules3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import com.google.android.libraries.places.api.net.PlacesClient
import kotlinx.coroutines.CopyableThreadContextElement
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import places.GooglePlacesSource
import kotlin.coroutines.CoroutineContext

class FactoryLambdas(
    val index: Int,
) : (Any?, Any?) -> Any {
    @OptIn(InternalComposeApi::class)
    override fun invoke(first: Any?, second: Any?): Any =
        when (this.index) {
            0 -> {
                val scope = first as Scope
                second as ParametersHolder
                GooglePlacesSource(scope.get<PlacesClient>())
            }

            // Fold step: true once any context element is copyable
            1 -> {
                val hasCopyable = first as Boolean
                val element = second as CoroutineContext.Element
                // Once true, the result stays true: folding from false over a plain element and
                // then a copyable one gives false, then true.
                hasCopyable || element is CopyableThreadContextElement<*>
            }

            // Empty composable content
            else -> {
                val composer = first as Composer
                val changed = second as Int
                // With changed = 2, (2 and 3) == 2 reports unchanged parameters and flags 0, so
                // the composer may skip the group. With changed = 0 the empty body runs.
                if (!composer.shouldExecute(parametersChanged = (changed and 3) != 2, flags = changed and 1)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
}
