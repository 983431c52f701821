package ui.text.style

/**
 * Used to do geometric transformations to the text.
 *
 * @param scaleX horizontal scale factor
 * @param skewX horizontal skew factor
 */
class TextGeometricTransform constructor(val scaleX: Float = 1f, val skewX: Float = 0f) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextGeometricTransform) return false

        // Float == is used here, so a NaN factor never equals anything, including itself.
        return scaleX == other.scaleX &&
                skewX == other.skewX
    }

    override fun hashCode(): Int {
        var result = (if (scaleX == 0f) 0f else scaleX).hashCode()
        result = 31 * result + (if (skewX == 0f) 0f else skewX).hashCode()
        return result
    }

    override fun toString(): String {
        return "TextGeometricTransform(scaleX=$scaleX, skewX=$skewX)"
    }

    companion object {
        /**
         * Scale 1 and skew 0 leave the text unchanged.
         */
        val Default = TextGeometricTransform()
    }
}
