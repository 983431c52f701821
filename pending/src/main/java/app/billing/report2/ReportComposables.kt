/*
 * Wraps ReportSurfaceContent in one shared composable lambda with a fixed key, untracked.
 */
package app.billing.report2

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ReportComposables {
    val content = composableLambdaInstance(-1002702581, false,
        ReportSurfaceContent
    )
}
