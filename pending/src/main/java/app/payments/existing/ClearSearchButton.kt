/*
 * Draws a clear-search icon inside an animated-visibility scope, tinted with the hint gray token.
 * Its click handler is built from the supplied onValueChange and cached in a composer slot, so the
 * same handler object is reused across recompositions until onValueChange changes.
 */
package app.payments.existing

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import app.groceries.ui.ColorTokens
import com.alvora.tbapp.R
import ralvolor.noRippleClickable

class ClearSearchButton(val onValueChange: (TextFieldValue) -> Unit) :
    Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val painter = d3.d_2.a(R.drawable.ic_clear_search, composer, 6)
        val tint = ColorTokens.hintGray
        val onChange = onValueChange
        // changed compares onChange with the value seen at this check on the last pass, so a new
        // callback forces a new handler.
        val handlerChanged = composer.changed(onChange)
        var onClick = composer.rememberedValue()
        // Composer.Empty marks a slot never written, so the first pass always builds the handler;
        // ClearSearchClick must be a () -> Unit or the cast below throws ClassCastException.
        if (handlerChanged || onClick == Composer.Empty) {
            onClick = ClearSearchClick(onChange)
            composer.updateRememberedValue(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        g1.ha_2.a(painter, null, noRippleClickable(6, composer, onClick as () -> Unit, Modifier), tint, composer, 3128, 0)
    }
}
