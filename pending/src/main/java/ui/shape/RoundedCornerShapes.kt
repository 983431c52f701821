package ui.shape

/**
 * Factory functions that build a [ContentPadding] from [CornerSize]s, either with the same size for
 * every corner (in percent or in dp) or with one dp size per corner.
 */
object RoundedCornerShapes {
    /** A [ContentPadding] with **all** corners at 50 percent. */
    val fiftyPercent: ContentPadding = percentCorners(50)

    /** A [ContentPadding] with **all** corners at the same [percent]. */
    fun percentCorners(percent: Int): ContentPadding {
        // One instance is shared by all four corners. Out-of-range ints are rejected by
        // PercentCornerSize's range check.
        val uniformPercent = PercentCornerSize(percent.toFloat())
        return ContentPadding(
            uniformPercent, uniformPercent, uniformPercent, uniformPercent
        )
    }

    /** A [ContentPadding] with **all** corners of the same [size] in [androidx.compose.ui.unit.Dp]. */
    fun uniformDp(size: Float): ContentPadding {
        // One DpCornerSize instance is shared by all four corners.
        val uniformDp = DpCornerSize(size)
        return ContentPadding(
            uniformDp, uniformDp, uniformDp, uniformDp
        )
    }

    /** A [ContentPadding] with a separate dp size for each corner. */
    fun dpCorners(
        topStart: Float,
        topEnd: Float,
        bottomEnd: Float,
        bottomStart: Float
    ): ContentPadding {
        // Corners are passed in parameter order: topStart, topEnd, bottomEnd, bottomStart.
        // Swapping arguments moves the rounding to other corners.
        return ContentPadding(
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
    ): ContentPadding {
        // An omitted corner gets 0 dp and stays square. For example, dpCornersDefaulting(topStart
        // = 8f) rounds only the top-start corner.
        return dpCorners(topStart, topEnd, bottomEnd, bottomStart)
    }
}
