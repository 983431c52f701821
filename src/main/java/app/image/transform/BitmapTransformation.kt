package app.image.transform

import android.graphics.Bitmap
import coil.size.Size

/**
 * Performs transformations on decoded [Bitmap]s.
 */
interface BitmapTransformation {
    /**
     * A [String] that uniquely identifies this [BitmapTransformation] and its parameters.
     */
    val cacheKey: String

    /**
     * Transform the input [Bitmap].
     *
     * @param input The [Bitmap] to be transformed.
     * @param size The size that the [Bitmap] should be transformed to.
     */
    suspend fun transform(input: Bitmap, size: Size): Bitmap
}
