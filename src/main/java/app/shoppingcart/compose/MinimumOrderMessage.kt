/*
 * Draws a full-width banner whose text is a string resource filled with missingAmount as formatted
 * by the DecimalFormat in formatState. The class is an (AnimatedVisibilityScope, Composer, Int)
 * function, and invoke only forwards to the content lambda built when the instance is constructed.
 */
package app.shoppingcart.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.DecimalFormat
import app.groceries.ui.ColorTokens
import ralvolor.textStyle

/** The banner telling how much is missing for the restaurant's minimum order (the content of its animated visibility). */
class MinimumOrderMessage(
    @JvmField val missingAmount: Double?,
    @JvmField val formatState: MutableState<*>
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    /**
     * formatState.value and missingAmount are read on every composition of the content;
     * missingAmount must be non-null when it renders, because DecimalFormat.format rejects null
     * with IllegalArgumentException.
     */
    private val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(Modifier.fillMaxWidth().background(ColorTokens.bannerBackground, RectangleShape).padding(16.dp, 8.dp)) {
            // formatState.value must hold a DecimalFormat; with a pattern such as "0.00", 12.5
            // becomes "12.50".
            Text(
                stringResource(
                    com.alvora.tbapp.R.string.page_shopping_cart_missing_minimum_text,
                    (formatState.value as DecimalFormat).format(missingAmount)
                ),
                style = textStyle(ColorTokens.bannerText, 14.sp),
            )
        }
    }

    /**
     * Passes scope, composer and changed on unchanged.
     */
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(scope, composer, changed)
    }
}
