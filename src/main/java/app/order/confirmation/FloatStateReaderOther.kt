/*
 * Same as FloatStateReader: a function returning the State's value at each call.
 */
package app.order.confirmation

import androidx.compose.runtime.State

internal class FloatStateReaderOther(private val valueState: State<Float>) : () -> Float {
    override fun invoke(): Float = valueState.value
}
