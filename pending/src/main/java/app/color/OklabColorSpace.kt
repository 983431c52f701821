/*
 * Converts colours between a linear space and a three-component space with lightness in [0, 1] and
 * two others in [-0.5, 0.5]. Forward paths (fromLinear, transform) apply rgbToXyzMatrix, encode
 * each component with GammaCorrection, then apply lmsToLabMatrix. Inverse paths (toLinear,
 * toXyPacked, luminance) clamp, apply labToLmsMatrix, cube each component, then apply
 * xyzToRgbMatrix. Matrices are column-major: output i equals m[i]·v0 + m[3+i]·v1 + m[6+i]·v2.
 */
package app.color

import colormath.GammaCorrection
import sdk.init.colorFromXyz

internal class OklabColorSpace(
    name: String,
    id: Long,
    index: Int,
) : ColorSpace(name, id, index) {
    override fun getMinValue(component: Int) = if (component == 0) 0.0f else -0.5f
    override fun getMaxValue(component: Int) = if (component == 0) 1.0f else 0.5f

    /**
     * Works in place: the caller's array is overwritten and returned, so callers must not expect
     * their input unchanged.
     */
    override fun fromLinear(v: FloatArray): FloatArray {
        Matrix3.transform(rgbToXyzMatrix, v)
        for (i in 0..2) {
            v[i] = GammaCorrection.encode(v[i])
        }
        Matrix3.transform(lmsToLabMatrix, v)
        return v
    }

    /**
     * Clamps to the same bounds that getMinValue and getMaxValue report. For example, (1.2, 0.7,
     * -0.9) becomes (1, 0.5, -0.5) before the matrices run. Like fromLinear, it overwrites and
     * returns v.
     */
    override fun toLinear(v: FloatArray): FloatArray {
        v[0] = v[0].coerceIn(0f, 1f)
        v[1] = v[1].coerceIn(-0.5f, 0.5f)
        v[2] = v[2].coerceIn(-0.5f, 0.5f)
        Matrix3.transform(labToLmsMatrix, v)
        for (i in 0..2) {
            v[i] = v[i] * v[i] * v[i]
        }
        Matrix3.transform(xyzToRgbMatrix, v)
        return v
    }

    override fun toXyPacked(r: Float, g: Float, b: Float): Long {
        val l = r.coerceIn(0f, 1f)
        val a = g.coerceIn(-0.5f, 0.5f)
        val bb = b.coerceIn(-0.5f, 0.5f)
        val lp = labToLmsMatrix[0] * l + labToLmsMatrix[3] * a + labToLmsMatrix[6] * bb
        val mp = labToLmsMatrix[1] * l + labToLmsMatrix[4] * a + labToLmsMatrix[7] * bb
        val sp = labToLmsMatrix[2] * l + labToLmsMatrix[5] * a + labToLmsMatrix[8] * bb

        val l1 = lp * lp * lp
        val m1 = mp * mp * mp
        val s1 = sp * sp * sp

        val x = xyzToRgbMatrix[0] * l1 + xyzToRgbMatrix[3] * m1 + xyzToRgbMatrix[6] * s1
        val y = xyzToRgbMatrix[1] * l1 + xyzToRgbMatrix[4] * m1 + xyzToRgbMatrix[7] * s1

        // The first result goes in the high 32 bits and the second in the low 32 bits. toLong
        // sign-extends a negative y, whose raw bits have the sign bit set, so the mask stops those
        // copied ones from overwriting x.
        val xb = x.toRawBits().toLong()
        val yb = y.toRawBits().toLong()

        return (xb shl 32) or (yb and 0xffffffff)
    }

    /**
     * Repeats toXyPacked's inverse steps but keeps only the third output row, m[2], m[5] and m[8],
     * of the final product.
     */
    override fun luminance(r: Float, g: Float, b: Float): Float {
        val l = r.coerceIn(0f, 1f)
        val a = g.coerceIn(-0.5f, 0.5f)
        val bb = b.coerceIn(-0.5f, 0.5f)
        val lp = labToLmsMatrix[0] * l + labToLmsMatrix[3] * a + labToLmsMatrix[6] * bb
        val mp = labToLmsMatrix[1] * l + labToLmsMatrix[4] * a + labToLmsMatrix[7] * bb
        val sp = labToLmsMatrix[2] * l + labToLmsMatrix[5] * a + labToLmsMatrix[8] * bb

        val l1 = lp * lp * lp
        val m1 = mp * mp * mp
        val s1 = sp * sp * sp

        val y = xyzToRgbMatrix[2] * l1 + xyzToRgbMatrix[5] * m1 + xyzToRgbMatrix[8] * s1
        return y
    }

    override fun transform(
        r: Float,
        g: Float,
        b: Float,
        alpha: Float,
        colorSpace: ColorSpace,
    ): Long {
        // Inlines the fromLinear pipeline on separate floats, so no array is allocated.
        val x = rgbToXyzMatrix[0] * r + rgbToXyzMatrix[3] * g + rgbToXyzMatrix[6] * b
        val y = rgbToXyzMatrix[1] * r + rgbToXyzMatrix[4] * g + rgbToXyzMatrix[7] * b
        val z = rgbToXyzMatrix[2] * r + rgbToXyzMatrix[5] * g + rgbToXyzMatrix[8] * b

        val x1 = GammaCorrection.encode(x)
        val y1 = GammaCorrection.encode(y)
        val z1 = GammaCorrection.encode(z)

        val l = lmsToLabMatrix[0] * x1 + lmsToLabMatrix[3] * y1 + lmsToLabMatrix[6] * z1
        val a = lmsToLabMatrix[1] * x1 + lmsToLabMatrix[4] * y1 + lmsToLabMatrix[7] * z1
        val b1 = lmsToLabMatrix[2] * x1 + lmsToLabMatrix[5] * y1 + lmsToLabMatrix[8] * z1

        return colorFromXyz(l, a, b1, alpha, colorSpace)
    }

    private companion object {
        val rgbToXyzMatrix: FloatArray =
            Matrix3.multiply(
                floatArrayOf(
                    0.818933f,
                    0.032984544f,
                    0.0482003f,
                    0.36186674f,
                    0.9293119f,
                    0.26436627f,
                    -0.12885971f,
                    0.03614564f,
                    0.6338517f
                ),
                Matrix3.adaptation(
                    ChromaticAdaptation.standard.matrix,
                    floatArrayOf(
                        0.964212f,
                        1.0f,
                        0.8251883f
                    ),
                    floatArrayOf(0.95042855f, 1.0f, 1.0889004f)
                )
            )

        val lmsToLabMatrix = floatArrayOf(
            0.21045426f, 1.9779985f, 0.025904037f,
            0.7936178f, -2.4285922f, 0.78277177f,
            -0.004072047f, 0.4505937f, -0.80867577f
        )

        /**
         * Property initializers run in textual order, so rgbToXyzMatrix and lmsToLabMatrix must
         * stay above these inversions. Deriving the inverses here keeps the forward and inverse
         * paths exact counterparts.
         */
        val xyzToRgbMatrix = Matrix3.invert(rgbToXyzMatrix)
        val labToLmsMatrix = Matrix3.invert(lmsToLabMatrix)
    }
}
