/*
 * Composable content for a text field. It takes an inner field, a composer and change flags, then
 * either passes the held text, the state's value and a label lambda to one call, or takes the else
 * branch.
 */
package app.checkout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.lambdas.ld_2

class OutlinedTextFieldContent(
    val text: n3.i0_2,
    val valueState: MutableState<*>,
    val label: String,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val innerTextField = p1 as Function2<*, *, *>
        val composer = p2 as Composer
        var varChanged = p3 as Int
        // When the bits under mask 6 are unset, they become 4 or 2 depending on composer.D for
        // innerTextField.
        if ((varChanged and 6) == 0) {
            varChanged = varChanged or
                if (composer.D(innerTextField)) 4 else 2
        }
        // The second argument is false only when the bits under 0x13 equal exactly 18, for example
        // with flags of 18.
        if (composer.t(varChanged and 1, (varChanged and 0x13) != 18)) {
            val textComponents = ld_2.a
            val currentText = text.a.b
            val vertical = 12f
            val horizontal = 6f
            val contentPadding = g0.b3_2(horizontal, vertical, horizontal, vertical)
            // Throws ClassCastException if the state holds any other type.
            val interactionSource = valueState.value as e0.l_2
            val labelContent = q1.k.b(-2107798680, LabelContent(label, 0), composer)
            // The shift moves flag bits 1 to 3 up to bits 4 to 6, so flags of 4 give 32, which is
            // then ORed into the fixed constant.
            textComponents.b(
                currentText,
                innerTextField,
                true,
                true,
                n3.w0_2.a_2.a,
                interactionSource,
                false,
                null,
                labelContent,
                null,
                null,
                null,
                null,
                null,
                contentPadding,
                AddressProvider.container,
                composer,
                ((varChanged shl 3) and 0x70) or 0x6186d80,
                14155776,
                32384,
            )
        } else {
            composer.H()
        }
        return Unit
    }
}
