/*
 * Holds a blur mask filter's style, sigma and CTM flag as a value object and converts it to
 * BlurMaskFilterProto. Equality, hashing, text and toProto all use the same three fields.
 */
package app.blur

import app.messages.BlurMaskFilterProto
import app.messages.BlurTypeProto

class BlurMaskFilterConfig(
    val style: Int,
    val sigma: Float,
    val respectCtm: Boolean
) : BlurMaskFilterBase() {
    override val blurType: BlurType
        get() = BlurType.BlurMaskFilter

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlurMaskFilterConfig) return false

        // Float compareTo treats NaN as equal to NaN and -0.0 as less than 0.0, unlike ==, which
        // keeps equals consistent with sigma.hashCode.
        return sigma.compareTo(other.sigma) == 0 &&
                style == other.style && respectCtm == other.respectCtm
    }

    override fun hashCode(): Int {
        var result = sigma.hashCode()
        // This is the usual 31-multiplier combine, with respectCtm adding 1 or 0.
        result = 31 * result + style
        result = 31 * result + if (respectCtm) 1 else 0
        return result
    }

    override fun toString(): String {
        return "BlurMaskFilter(" +
                "sigma=$sigma, " +
                "style=$style, " +
                "respectCTM=$respectCtm" +
                ")"
    }

    override fun toProto(): BlurMaskFilterProto {
        val builder = BlurMaskFilterProto.newBuilder()
        val protoType = when (blurType) {
            BlurType.BlurMaskFilter -> BlurTypeProto.BlurMaskFilter
            else -> null
        }
        builder.setBlurType(protoType)
        builder.setSigma(sigma)
        builder.setStyle(style)
        builder.setRespectCtm(respectCtm)
        return builder.build()
    }
}
