/*
 * Holds two hint texts for address auto-complete fields. Each is a composable that shows a string
 * resource in 14 sp regular text at 60 percent of the primary text colour. A nested function class
 * picks one of them by mode and runs it with the caller's composer.
 */
package app.checkout

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.alvora.tbapp.R
import ralvolor.regularTextStyle
import app.groceries.ui.ColorTokens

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

    /** The hints above as the content of a composable lambda: 0 the area hint, any other the house number's. */
    class AddressListContent(private val mode: Int) : (Composer, Int) -> Unit {
        /**
         * Mode is read on each call, so 0 gives the area hint and every other value gives the
         * house number hint. Composer and changed pass through untouched.
         */
        @Suppress("UNCHECKED_CAST")
        override fun invoke(composer: Composer, changed: Int) =
            ((if (mode == 0) AddressComposables.areaHintText else AddressComposables.houseNumberHintText) as (Composer, Int) -> Unit)(composer, changed)
    }
}
