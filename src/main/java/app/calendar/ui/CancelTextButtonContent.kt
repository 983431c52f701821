/*
 * Renders the localized cancel string as a row label, using secondaryTextStyle with the
 * text-button color at 16sp. ButtonLambdaHolder.cancelButtonLambda is what calls it.
 */
package app.calendar.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import theme.AppColors
import app.ui.theme.AppTextStyles
import com.alvora.tbapp.R

@Composable
fun RowScope.CancelTextButtonContent() {
    Text(
        text = stringResource(id = R.string.cancel),
        style = AppTextStyles.secondaryTextStyle(0, 28, AppColors.textButtonColor, 16.sp)
    )
}
