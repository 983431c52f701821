/*
 * Holds one composable lambda instance that wraps the kind-0 padded-box body.
 */
package app.address

import androidx.compose.runtime.internal.composableLambdaInstance

internal object PaddedBoxComposables {

    val paddedBoxContent = composableLambdaInstance(307027376, false, PaddedBoxOrStoreFactory(0))
}
