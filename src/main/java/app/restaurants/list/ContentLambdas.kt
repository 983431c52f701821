/*
 * Exposes the show-on-map content lambda through a single shared object.
 */
package app.restaurants.list

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

object ContentLambdas {

    val showOnMapContent: @Composable AnimatedVisibilityScope.() -> Unit = ShowOnMapContent

}
