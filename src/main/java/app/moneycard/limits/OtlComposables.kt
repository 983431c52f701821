/*
 * Holds one shared snackbar content lambda that draws each SnackbarData with Material 3's default
 * Snackbar.
 */
package app.moneycard.limits

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable

public object OtlComposables {

    public val ruleCardLambda: @Composable (SnackbarData) -> Unit = {
        Snackbar(it)
    }
}
