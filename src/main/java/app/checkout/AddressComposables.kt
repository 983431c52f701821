package app.checkout

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.alvora.tbapp.R
import ralvolor.regularTextStyle
import app.groceries.ui.ColorTokens

/**
 * Both hints use the same look: primary text colour at 60% alpha, 14sp.
 */
object AddressComposables {
    val areaHintText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.auto_complete_area_hint_text),
            style = regularTextStyle(color = ColorTokens.textPrimary.copy(alpha = 0.6f), fontSize = 14.sp),
        )
    }

    val houseNumberHintText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.auto_complete_area_house_number_hint),
            style = regularTextStyle(color = ColorTokens.textPrimary.copy(alpha = 0.6f), fontSize = 14.sp),
        )
    }
}
