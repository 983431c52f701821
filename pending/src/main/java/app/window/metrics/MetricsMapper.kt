package app.window.metrics

import w3.i_2
import animation.core.p_2

class MetricsMapper : (Any?) -> Any? {
    // Selects the conversion done by invoke; always 1.
    val mode: Int = 1

    /**
     * mode is always 1, so input must be an i_2 or the cast throws.
     */
    override fun invoke(input: Any?): Any? {
        return when (mode) {
            0 -> input as WindowMetricsCalculator
            else -> {
                // Unpacks two floats stored in the high and low 32 bits.
                val packed = input as i_2
                // High half is the first float, low half the second: bits 0x3F800000_40000000 give
                // 1.0 and 2.0.
                p_2(
                    Float.fromBits((packed.a shr 32).toInt()),
                    Float.fromBits((packed.a and 0xffffffffL).toInt()),
                )
            }
        }
    }
}
