package graphics.drawscope

import geometry.SizeCenter
import geometry.SizeOps
import sdk.init.ColorSource
import sdk.init.DrawPath
import sdk.init.ImageFilter
import sdk.init.Paint2
import unit.Density
import unit.LayoutDirection

/**
 * Keeps the DefaultImpls classes alongside the JVM default methods, so Java callers compiled
 * against either form can still reach the default bodies.
 */
@kotlin.jvm.JvmDefaultWithCompatibility
interface DrawScope : Density {
    /**
     * The current layout direction of the content being drawn.
     */
    val layoutDirection: LayoutDirection

    /**
     * The current drawing context, which holds the size of the area being drawn.
     */
    val drawContext: CanvasDrawHost.DrawContext

    /**
     * Represents the incoming packed size of the current component being drawn.
     */
    val size: Long
        get() = drawContext.size

    /**
     * Represents the geometric center of the current drawing area
     */
    val center: Long
        get() = SizeCenter.center(drawContext.size)

    fun drawLine(
        color: ColorSource,
        start: Long,
        end: Long,
        strokeWidth: Float,
        alpha: Float = 1.0f
    )

    fun drawArc(
        color: Long,
        startAngle: Float,
        sweepAngle: Float,
        topLeft: Long,
        size: Long,
        alpha: Float = 1.0f,
        style: StrokeBrush
    )

    /**
     * By default the area starts at the origin and fills the rest of the current size.
     */
    fun drawImageAt(
        color: ColorSource,
        topLeft: Long = 0L,
        size: Long = subtractPacked(this.size, topLeft),
        cornerRadius: Long,
        alpha: Float = 1.0f,
        brush: Brush = FillBrush
    )

    /**
     * Draw a [DrawPath] at the given offset with the applied [Brush].
     *
     * @param path The path to draw
     * @param brush The brush to draw the path with
     */
    fun drawPathFill(
        path: DrawPath,
        offset: Long = 0L,
        brush: Brush = FillBrush,
        paint: Paint2? = null
    )

    fun drawRectSize(
        color: Long,
        topLeft: Long = 0L,
        size: Long,
        cornerRadius: Long,
        brush: Brush = FillBrush
    )

    /**
     * Draws a circle using the provided [radius] and [center].
     *
     * @param radius The radius to use. Defaults to half of the minimum dimension of the
     * current [size]
     * @param center The center of the circle. Defaults to the center of the current size
     */
    fun drawCircleRadius(
        color: Long,
        radius: Float = SizeOps.minDimension(size) / 2.0f,
        center: Long = this.center,
        brush: Brush = FillBrush,
        blendMode: Int = 3
    )

    fun drawPath(
        path: DrawPath,
        offset: Long,
        size: Long,
        innerOffset: Long,
        innerSize: Long,
        alpha: Float,
        brush: Brush,
        paint: Paint2?,
        blendMode: Int
    )

    /**
     * By default this draws the same content with the default filter quality.
     */
    fun drawPath(
        path: DrawPath,
        offset: Long = 0L,
        size: Long,
        innerOffset: Long = 0L,
        innerSize: Long = size,
        alpha: Float = 1.0f,
        brush: Brush = FillBrush,
        paint: Paint2?,
        blendMode: Int = 3,
        filterQuality: Int = 1
    ) {
        drawPath(path, offset, size, innerOffset, innerSize, alpha, brush, paint, blendMode)
    }

    fun drawTextLayout(
        layout: ImageFilter,
        topLeft: Long,
        alpha: Float = 1.0f,
        brush: Brush = FillBrush,
        paint: Paint2? = null
    )

    /**
     * Default size reaches from topLeft to the far corner: a size of (100, 50) with topLeft (10,
     * 5) gives (90, 45).
     */
    fun drawArcSweep(
        color: Long,
        topLeft: Long = 0L,
        size: Long = subtractPacked(this.size, topLeft),
        alpha: Float = 1.0f,
        style: Brush = FillBrush,
        blendMode: Int = 3
    )

    fun drawLineWidth(
        color: Long,
        start: Long,
        end: Long,
        strokeWidth: Float,
        cap: Int = 0,
        blendMode: Int = 3
    )

    fun drawImageSize(
        image: ColorSource,
        topLeft: Long = 0L,
        size: Long = subtractPacked(this.size, topLeft),
        alpha: Float = 1.0f,
        brush: Brush = FillBrush,
        blendMode: Int = 3
    )

    fun drawImageWithFilter(
        filter: ImageFilter,
        color: ColorSource,
        alpha: Float = 1.0f,
        brush: Brush = FillBrush,
        blendMode: Int = 3
    )

    /**
     * Lives in the companion so parameter defaults such as size can call it without an instance.
     */
    companion object {
        /**
         * Subtracts two values that pack two floats into the high and low 32 bits.
         */
        fun subtractPacked(p1: Long, p2: Long): Long {
            // High 32 bits hold x: p1 = (10f, 20f) minus p2 = (4f, 5f) gives (6f, 15f).
            val x = Float.fromBits((p1 shr 32).toInt()) - Float.fromBits((p2 shr 32).toInt())
            // Masking keeps only the low 32 bits, so the float bits of y are read without the x
            // half.
            val y = Float.fromBits((p1 and 0xffffffffL).toInt()) -
                    Float.fromBits((p2 and 0xffffffffL).toInt())
            // The mask on y is needed because a negative y sign-extends when widened to Long and
            // would overwrite the x bits in the upper half.
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }
    }
}
