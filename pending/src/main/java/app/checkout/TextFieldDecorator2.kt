/*
 * Receives the inner text field as a composable, uses composer.t to decide whether to run or take
 * the skip branch, and when it runs passes a value read from textFieldValue, the interaction
 * source held in textStyle and a ThemedBoxLambda built from singleLine to ld_2.a.b.
 */
package app.checkout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import app.ui.shared.b3_2
import app.lambdas.ld_2
import androidx.compose.ui.text.input.TextFieldValue
import q1.k

internal class TextFieldDecorator2(
    private val textStyle: MutableState<MutableInteractionSource>,
    private val textFieldValue: MutableState<TextFieldValue>,
    private val singleLine: Boolean
) : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {

    override fun invoke(
        innerTextField: Function2<Composer, Int, Unit>,
        composer: Composer,
        changed: Int
    ) {
        // value only ever gains bits over changed, so caller-set bits survive into the skip check.
        var value = changed
        // With bits 1–2 of changed clear, they're set to 4 or 2 from composer.D(innerTextField)
        // before the skip check.
        if ((changed and 6) == 0) {
            value = changed or if (composer.D(innerTextField)) 4 else 2
        }
        // The second argument is false only when the bits under mask 19 equal exactly 18, for
        // example value 18; for value 4 it is 4 and 19 = 0, so true.
        if (composer.t(value and 1, (value and 19) != 18)) {
            // Reads textFieldValue and textStyle on each pass, pads 6f on all sides; value 4 gives
            // (4 shl 3) and 112 = 32.
            ld_2.a.b(
                textFieldValue.value.a.b,
                innerTextField,
                true,
                true,
                n3.w0_2.a_2.a,
                textStyle.value,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                b3_2(6f, 6f, 6f, 6f),
                k.b(
                    1708829760,
                    ThemedBoxLambda(singleLine),
                    composer
                ),
                composer,
                ((value shl 3) and 112) or 1600896,
                14352384,
                32640
            )
        } else {
            // When composer.t returns false, ld_2.a.b is not called on this pass.
            composer.H()
        }
    }
}
