package app.image.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import kotlin.math.min
import coil.size.Size

/**
 * Crops an image to a circle.
 *
 * The image is centered in a square whose side is its shorter dimension.
 */
class CircleCropTransformation : BitmapTransformation {
    /**
     * This transformation has no parameters, so the class name alone identifies its results in
     * caches.
     */
    override val cacheKey: String = CircleCropTransformation::class.java.name

    /**
     * All instances are equal, which matches the parameter-free cache key.
     */
    override fun equals(other: Any?) = other is CircleCropTransformation

    override fun hashCode() = javaClass.hashCode()

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        // Determine source size.
        val size = min(input.width, input.height)
        // For a 300x200 input, size is 200 and the radius is 100.
        val r = size / 2f

        // Create a new bitmap to render into.
        val output = Bitmap.createBitmap(size, size, input.config ?: Bitmap.Config.ARGB_8888)

        // Draw the circle mask.
        val canvas = Canvas(output)
        canvas.drawCircle(r, r, r, paint)

        // Crop the bitmap to a circle.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // SRC_IN keeps input pixels only where the circle was drawn. The offsets centre the input,
        // so 300x200 is drawn at left -50, top 0.
        canvas.drawBitmap(input, r - input.width / 2f, r - input.height / 2f, paint)

        return output
    }
}
