/*
 * Single-argument adapter whose mode picks the behaviour: mode 0 passes a TextFieldValue to the
 * stored callback and returns Unit, and any other mode returns p0.e1_2 applied to the stored
 * target.
 */
package app.payments.existing

import androidx.compose.ui.text.input.TextFieldValue

class ValueMapperLambda(val target: Any?, val mode: Int) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onValueChange = target as (TextFieldValue) -> Unit
                val value = arg as TextFieldValue
                onValueChange(value)
                return Unit
            }
            else -> {
                val source = target as a1.o2_2
                return p0.e1_2(source)
            }
        }
    }
}
