package onboarding.location.compose

import ralvolor.ComposableLambda
import app.checkout.AddressComposables
import app.checkout.ViewModelFactories

/**
 * Shared composable lambdas, built once so every use receives the same instance instead of a new
 * one per call.
 */
object LocationComposables {
    val primaryContent =
        ComposableLambda(
            false,
            1703854788,
            AddressComposables.AddressListContent(1),
        )
    val secondaryContent =
        ComposableLambda(
            false,
            858122932,
            ViewModelFactories.DialogContent(1),
        )
}
