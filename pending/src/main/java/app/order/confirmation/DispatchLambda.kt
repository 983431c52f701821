package app.order.confirmation

import common.b0_2
import common.y_2
import app.util.comparators.m0_2
import w3.l_2
import w3.p_2

internal class DispatchLambda(private val target: Any?, private val switch: Int) : Function1<Any, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any): Any {
        // Switch 0 needs m0_2 input and y_2 target; other values need p_2 input.
        when (switch) {
            0 -> {
                b0_2.a(input as m0_2, target as y_2)
                return Unit
            }
            else -> {
                // Negative results keep only their low bits: -1 packs as 0xffffffff.
                val packedValue = (input as p_2).a
                // The upper half stays 0; the lower half comes from the lower 32 bits of the packed value
                return l_2((0L shl 32) or (0xffffffffL and (target as Function1<Int, Number>).invoke((packedValue and 0xffffffffL).toInt()).toInt().toLong()))
            }
        }
    }
}
