/*
 * A composable decoration lambda that SearchField hands to its text field as the slot for
 * innerTextField. It forwards innerTextField to gj_2.a.b along with a remembered interaction
 * source, shape h_2.b(38), colors from textFieldColors, a HintLambda built from hint, and
 * SearchFieldDefaults.cachedStyle.
 */
package app.search.ui2

import androidx.compose.runtime.Composer
import androidx.compose.foundation.interaction.MutableInteractionSource
import e0.m_2
import app.ui.shared.b3_2
import app.lambdas.gj_2
import hints.HintLambda
import androidx.compose.ui.text.input.VisualTransformation
import ui.shape.h_2
import q1.k

class SearchHintContent(val hint: String) : ((Composer, Int) -> Unit, Composer, Int) -> Unit {
    override fun invoke(innerTextField: (Composer, Int) -> Unit, composer: Composer, flags: Int) {
        var flags = flags
        if (flags and 6 == 0) {
            flags =
                flags or if (composer.D(innerTextField)) 4 else 2
        }
        // 0x13 is 19, so the test equals 18 only when bit 0 is clear and bits 1 and 4 are set
        // while bit 0x20 is ignored.
        if (composer.t(flags and 1, flags and 0x13 != 18)) {
            val a = gj_2.a
            val b = b3_2(0.0f, 0.0f, 0.0f, 0.0f)
            val c = h_2.b(38)
            val d = textFieldColors(composer)
            // The interaction source is created once, when the slot is identical to
            // Composer.a_2.a, so the same instance is reused on later runs.
            var x = composer.B()
            if (x === Composer.a_2.a) {
                val selectionState = m_2()
                x = selectionState
                composer.u(x)
            }
            val interactionSource = x as MutableInteractionSource
            // Shifting by 3 moves the innerTextField group from mask 6 into mask 0x70; for
            // example, 4 becomes 32.
            a.b(
                "",
                innerTextField,
                false,
                true,
                VisualTransformation.a_2.a,
                interactionSource,
                false,
                k.b(
                    -288786683,
                    HintLambda(hint, 3),
                    composer,
                ),
                SearchFieldDefaults.cachedStyle,
                null,
                c,
                d,
                b,
                null,
                composer,
                (flags shl 3) and 0x70 or 0x361b6d86,
                0x6180000,
                0x23c80,
            )
        } else {
            composer.H()
        }
    }
}
