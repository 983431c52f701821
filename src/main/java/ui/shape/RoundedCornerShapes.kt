package ui.shape

import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * Factory functions that build a [RoundedCornerShape] from [CornerSize]s, either with the same size for
 * every corner (in percent or in dp) or with one dp size per corner.
 */
object RoundedCornerShapes {
    /** A [RoundedCornerShape] with **all** corners at 50 percent. */
    val fiftyPercent: RoundedCornerShape = percentCorners(50)

    /** A [RoundedCornerShape] with **all** corners at the same [percent]. */
    fun percentCorners(percent: Int): RoundedCornerShape {
        // One instance is shared by all four corners. Out-of-range ints are rejected by
        // PercentCornerSize's range check.
        val uniformPercent = PercentCornerSize(percent.toFloat())
        return RoundedCornerShape(
            uniformPercent, uniformPercent, uniformPercent, uniformPercent
        )
    }

    /** A [RoundedCornerShape] with **all** corners of the same [size] in [androidx.compose.ui.unit.Dp]. */
    fun uniformDp(size: Float): RoundedCornerShape {
        // One DpCornerSize instance is shared by all four corners.
        val uniformDp = DpCornerSize(size)
        return RoundedCornerShape(
            uniformDp, uniformDp, uniformDp, uniformDp
        )
    }

    /** A [RoundedCornerShape] with a separate dp size for each corner. */
    fun dpCorners(
        topStart: Float,
        topEnd: Float,
        bottomEnd: Float,
        bottomStart: Float
    ): RoundedCornerShape {
        // Corners are passed in parameter order: topStart, topEnd, bottomEnd, bottomStart.
        // Swapping arguments moves the rounding to other corners.
        return RoundedCornerShape(
            DpCornerSize(topStart),
            DpCornerSize(topEnd),
            DpCornerSize(bottomEnd),
            DpCornerSize(bottomStart)
        )
    }

    /** Same as [dpCorners], with every omitted corner set to 0. */
    fun dpCornersDefaulting(
        topStart: Float = 0.0f,
        topEnd: Float = 0.0f,
        bottomEnd: Float = 0.0f,
        bottomStart: Float = 0.0f
    ): RoundedCornerShape {
        // An omitted corner gets 0 dp and stays square. For example, dpCornersDefaulting(topStart
        // = 8f) rounds only the top-start corner.
        return dpCorners(topStart, topEnd, bottomEnd, bottomStart)
    }
}
