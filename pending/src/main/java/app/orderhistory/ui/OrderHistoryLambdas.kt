/*
 * Groups composable lambdas for the order history screen: a non-tracked lambda instance registered
 * under a fixed key, and the row content that draws ToRestaurantListButton.
 */
package app.orderhistory.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.lambdas.SharedComposableLambda

internal object OrderHistoryLambdas {
    val listHeaderLambda: ComposableLambda = composableLambdaInstance(
        key = 1479658549,
        tracked = false,
        block = SharedComposableLambda(1),
    )

    // Content of the "to restaurant list" button.
    val buttonLambda: @Composable RowScope.() -> Unit = {
        ToRestaurantListButton()
    }
}
