/*
 * Builds a BitmapPainter covering the wrapped bitmap's full width and height, packed width-high
 * and height-low, and then sets the requested filter quality on it.
 */
package graphics.painter

import sdk.init.ImageBitmapWrapper

object BitmapPainterFactory {
    var labels: Array<out String>? = null

    fun create(image: ImageBitmapWrapper, filterQuality: Int): BitmapPainter {
        val bitmap = image.bitmap
        val srcSize = (bitmap.width.toLong() shl 32) or (bitmap.height.toLong() and 0xffffffff)
        return BitmapPainter(image = image, srcSize = srcSize).also {
            it.filterQuality = filterQuality
        }
    }

}
