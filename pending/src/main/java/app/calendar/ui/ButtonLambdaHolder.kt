/*
 * Keeps the OK and Cancel row labels and the dialog title and text as stored composable lambdas,
 * so each caller reuses the same instances.
 */
package app.calendar.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ButtonLambdaHolder {
    val okButtonLambda: @Composable RowScope.() -> Unit = {
        OkTextButtonContent()
    }
    val cancelButtonLambda: @Composable RowScope.() -> Unit = {
        CancelTextButtonContent()
    }
    val dialogTitleLambda: @Composable () -> Unit = { DialogTitleContent() }
    val dialogTextLambda: @Composable () -> Unit = { DialogTextContent() }
}
