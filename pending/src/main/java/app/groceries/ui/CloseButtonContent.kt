/*
 * Draws the ic_close_circle_filled drawable with a click modifier whose handler wraps onDismiss.
 * There is no skip check, so every call runs the whole body.
 */
package app.groceries.ui

import androidx.compose.runtime.Composer
import com.alvora.tbapp.R
import app.common.compose.clickableModifier

class CloseButtonContent(private val onDismiss: (Nothing) -> Unit) : (x.n0_2, Composer, Int) -> Unit {
    override fun invoke(visibilityScope: x.n0_2, composer: Composer, changed: Int) {
        val painter = d3.d_2.a(R.drawable.ic_close_circle_filled, composer, 6)
        val dismiss = onDismiss
        val dismissChanged = composer.changed(dismiss)
        var onClick = composer.rememberedValue()
        // The handler is rebuilt only when onDismiss changed or nothing is remembered yet, so
        // repeated calls reuse one CloseClickHandler.
        if (dismissChanged || onClick === Composer.Empty) {
            onClick = CloseClickHandler(dismiss, 0)
            composer.updateRememberedValue(onClick)
        }
        a0.t1_2.a(
            painter,
            null,
            clickableModifier(6, composer, onClick as () -> Unit, x1.j_2.a_2),
            null,
            null,
            0.0f,
            null,
            composer,
            56,
            120,
        )
    }
}
