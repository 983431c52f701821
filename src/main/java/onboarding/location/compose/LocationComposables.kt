/*
 * Holds two composable lambdas, each created once by composableLambdaInstance around a body from
 * AddressComposables or ViewModelFactories; primaryContent is the search field's placeholder.
 */
package onboarding.location.compose

import androidx.compose.runtime.internal.composableLambdaInstance
import app.checkout.AddressComposables
import app.checkout.ViewModelFactories

object LocationComposables {
    val primaryContent =
        composableLambdaInstance(
            1703854788,
            false,
            AddressComposables.AddressListContent(1),
        )
    val secondaryContent =
        composableLambdaInstance(
            858122932,
            false,
            ViewModelFactories.DialogContent(1),
        )
}
