/*
 * Holds two composable lambda instances: one that composes nothing and one that draws the
 * my-location icon.
 */
package app.address

import androidx.compose.runtime.internal.composableLambdaInstance

internal object MapModuleComposables {

    val firstContent = composableLambdaInstance(18111397, false, ItemOrDependencyFactory(0))
    val secondContent = composableLambdaInstance(1451582190, false, MyLocationIconOrFactory(0))
}
