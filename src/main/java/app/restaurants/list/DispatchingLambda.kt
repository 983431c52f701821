package app.restaurants.list

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.unit.IntOffset
import org.koin.core.module.Module
import kotlin.math.roundToInt

/**
 * One function object whose behaviour is picked by id. The argument is cast to the type that id
 * expects, so a wrong pairing throws ClassCastException.
 */
class DispatchingLambda(private val id: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? =
        when (id) {
            // Id 1 ignores its argument and does nothing.
            1 -> Unit
            // Id 0 added an error row to a lazy list through composable singletons whose bodies
            // were never recovered; nothing uses it, so it is not rebuilt.
            2 -> {
                // Koin definitions of the restaurant list feature
                val module = p1 as Module
                // The restaurant list feature's own definitions (remote service and data
                // sources, repository, use cases, mapper, interactor) named classes that exist
                // nowhere in the app, and nothing asks Koin for them, so the module stays empty.
                Unit
            }
            else -> {
                // Rounds an animated 2D vector to a whole-pixel offset
                val vector = p1 as AnimationVector2D
                // roundToInt rounds halves up, so (2.5, -1.4) becomes IntOffset(3, -1). A NaN
                // component throws.
                IntOffset(vector.v1.roundToInt(), vector.v2.roundToInt())
            }
        }
}
