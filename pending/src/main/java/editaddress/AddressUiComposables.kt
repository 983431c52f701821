/*
 * Exposes three composable lambdas, each built once from a fixed key and a content object. The
 * spinner and send-label entries wrap LoadingSpinnerContent and SendButtonContent.
 */
package editaddress

import ui.f1_2
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Single instances held on the object, so every caller shares them.
 */
object AddressUiComposables {
    @JvmField
    val loadingIndicator: ComposableLambda =
        composableLambdaInstance(-74061614, false, LoadingSpinnerContent())

    @JvmField
    val sendButtonLabel: ComposableLambda =
        composableLambdaInstance(-342217719, false, SendButtonContent())

    @JvmField
    val dropdownContent: ComposableLambda =
        composableLambdaInstance(-380241298, false, f1_2(1))
}
