/*
 * Renders the localized OK string as a row label, using primaryTextStyle with the text-button
 * color at 16sp. ButtonLambdaHolder.okButtonLambda is what calls it.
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
fun RowScope.OkTextButtonContent() {
    Text(
        text = stringResource(id = R.string.ok),
        style = AppTextStyles.primaryTextStyle(0, 12, AppColors.textButtonColor, 16.sp)
    )
}
