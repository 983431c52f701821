/*
 * Produces a new bitmap whose four corners are each rounded by their own radius. The output size
 * comes from the requested size, and the input is scaled and centered into it through a
 * BitmapShader's local matrix. A rounded-rectangle path filled with that shader then draws the
 * image, leaving the clipped corners transparent. The four radii are the only state, and cacheKey,
 * equals and hashCode are all built from them.
 */
package app.image.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import j3.q_2
import kotlin.math.roundToInt
import vb.a_2
import vb.f_2
import vb.g_2

/**
 * Crops an image to the provided rounded corner radii.
 */
class RoundedCornersTransformation(
    val topLeftRadius: Float,
    val topRightRadius: Float,
    val bottomRightRadius: Float,
    val bottomLeftRadius: Float
) : BitmapTransformation {

    /**
     * Zero radii pass the init check and give a plain rectangle with square corners.
     */
    constructor() : this(0f, 0f, 0f, 0f)

    init {
        // Any negative radius throws IllegalArgumentException at construction, and so does NaN,
        // because every comparison with NaN is false.
        require(
            topLeftRadius >= 0 && topRightRadius >= 0 &&
                bottomRightRadius >= 0 && bottomLeftRadius >= 0
        ) { "All radii must be >= 0." }
    }

    /**
     * Embeds all four radii in a fixed order, so radii 8, 8, 0, 0 give the class name followed by
     * -8.0,8.0,0.0,0.0.
     */
    override val cacheKey = "${RoundedCornersTransformation::class.java.name}-" +
        "$topLeftRadius,$topRightRadius,$bottomRightRadius,$bottomLeftRadius"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares the same four radii, in the same order, that make up cacheKey and hashCode.
        return other is RoundedCornersTransformation &&
            topLeftRadius == other.topLeftRadius &&
            topRightRadius == other.topRightRadius &&
            bottomRightRadius == other.bottomRightRadius &&
            bottomLeftRadius == other.bottomLeftRadius
    }

    override fun hashCode(): Int {
        var result = topLeftRadius.hashCode()
        result = 31 * result + topRightRadius.hashCode()
        result = 31 * result + bottomRightRadius.hashCode()
        result = 31 * result + bottomLeftRadius.hashCode()
        return result
    }

    override suspend fun transform(input: Bitmap, size: g_2): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        // Compute the destination size from the requested size.
        val (dstWidth, dstHeight) = when (size) {
            // For g_2.c, the output keeps the input's own width and height.
            g_2.c -> {
                input.width to input.height
            }
            else -> {
                val width = size.a
                val height = size.b
                // When both dimensions are a_2.a_3, their values become the output size directly,
                // whatever the input's aspect ratio.
                if (width is a_2.a_3 && height is a_2.a_3) {
                    width.a to height.a
                } else {
                    // Any dimension that is not a_2.a_3 is passed as Int.MIN_VALUE. The returned
                    // multiplier then scales both input sides, with rounding, so a 200x100 input
                    // with multiplier 0.5 gives 100x50.
                    val multiplier = q_2.b(
                        input.width,
                        input.height,
                        if (width is a_2.a_3) width.a else Int.MIN_VALUE,
                        if (height is a_2.a_3) height.a else Int.MIN_VALUE,
                        f_2.FILL
                    )
                    (input.width * multiplier).roundToInt() to (multiplier * input.height).roundToInt()
                }
            }
        }

        // Create a mutable output bitmap.
        val output = Bitmap.createBitmap(dstWidth, dstHeight, input.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        // Clears the output to transparent so that pixels outside the rounded path stay
        // see-through.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        // Scale the bitmap to match the canvas size.
        val matrix = Matrix()
        // Recomputes the scale from the final destination size in FILL mode.
        val scale = q_2.b(input.width, input.height, dstWidth, dstHeight, f_2.FILL).toFloat()
        // Centers the scaled image: a destination 100 wide and an input 200 wide scaled by 0.6
        // give (100 - 120) / 2 = -10.
        val dx = (dstWidth - input.width * scale) / 2
        val dy = (dstHeight - input.height * scale) / 2
        // preScale after setTranslate scales points first and translates them second, so dx and dy
        // are in destination pixels.
        matrix.setTranslate(dx, dy)
        matrix.preScale(scale, scale)

        // Draw the bitmap.
        val shader = BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            .apply { setLocalMatrix(matrix) }
        // The image reaches the canvas only through this shader, so any shape filled with paint
        // shows it, and CLAMP repeats edge pixels beyond it.
        paint.shader = shader

        // Round the corners.
        val radii = floatArrayOf(
            topLeftRadius, topLeftRadius, // Top left
            topRightRadius, topRightRadius, // Top right
            bottomRightRadius, bottomRightRadius,
            bottomLeftRadius, bottomLeftRadius
        )
        val rect = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        // The path spans the whole output, and the radii array gives each corner an x and a y
        // radius, clockwise from top left.
        val path = Path().apply { addRoundRect(rect, radii, Path.Direction.CW) }
        // Only the inside of the path is painted, so the corners keep the cleared transparency.
        canvas.drawPath(path, paint)
        return output
    }
}
