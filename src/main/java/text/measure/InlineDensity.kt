package text.measure

/**
 * A [Long] value that packs a density and a font scale. The upper
 * 32 bits represent the density, and the lower 32 bits represent the font scale.
 */
@JvmInline
internal value class InlineDensity(val packedValue: Long) {
    /**
     * toInt keeps only the low 32 bits, so the sign fill from shr is discarded.
     */
    val density: Float get() = Float.fromBits((packedValue shr 32).toInt())
    val fontScale: Float get() = Float.fromBits((packedValue and (0xffffffffL)).toInt())

    override fun toString(): String = "InlineDensity(density=$density, fontScale=$fontScale)"

    companion object {
        val Unspecified: InlineDensity = InlineDensity(Float.NaN, Float.NaN)

        operator fun invoke(
            density: Float,
            fontScale: Float
        ): InlineDensity {
            // Raw bits keep NaN payloads, so Unspecified survives packing and unpacking unchanged.
            val upper = density.toRawBits().toLong() shl 32
            // The mask drops the sign extension from toLong; without it a negative fontScale would
            // set every density bit.
            val lower = (fontScale.toRawBits().toLong()) and (0xffffffffL)
            return InlineDensity(upper or lower)
        }
    }
}
