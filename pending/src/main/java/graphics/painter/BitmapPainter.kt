/*
 * Draws an image region that starts at the origin and spans srcSize, scaled to fill the draw
 * scope. It keeps the alpha and color filter it is handed, so Painter.draw needs no layer for
 * them. srcSize is a Long with the width in the high 32 bits and the height in the low 32 bits.
 * equals, hashCode and toString use the image, a fixed zero offset, srcSize and filterQuality, so
 * alpha and color filter never affect equality.
 */
package graphics.painter

import graphics.drawscope.DrawScope
import sdk.init.DrawPath
import sdk.init.Paint2
import unit.PackedIntSize
import unit.PackedOffset
import unit.PackedSize
import util.HashCombiner

class BitmapPainter(
    val image: DrawPath,
    val srcSize: Long
) : Painter() {

    /**
     * Set to the same packed value as srcSize, so intrinsicSize reports the source region's width
     * and height.
     */
    val dstSize = srcSize
    private var alpha: Float = 1.0f
    private var colorFilter: Paint2? = null
    /**
     * toString names 0 to 3 as None, Low, Medium and High; any other value prints as Unknown.
     */
    var filterQuality: Int = 1

    init {
        val width = (srcSize shr 32).toInt()
        val height = (srcSize and 0xffffffffL).toInt()
        // For example, srcSize (100 shl 32) or 50 gives width 100 and height 50, which passes only
        // if the image is at least 100 by 50; a low word of 2^31 or more turns negative through
        // toInt and fails.
        require(width >= 0 && height >= 0 && width <= image.width && height <= image.height)
    }

    /**
     * Returning true tells Painter.draw that alpha is handled here, so it neither touches its
     * paint nor turns on a layer.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: Paint2?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BitmapPainter) {
            return false
        }
        return image == other.image &&
                PackedOffset.equals(0L, 0L) &&
                PackedSize.equals(srcSize, other.srcSize) &&
                filterQuality == other.filterQuality
    }

    override fun hashCode(): Int {
        var result = image.hashCode() * 31
        result = HashCombiner.combine(result, 31, 0L)
        result = HashCombiner.combine(result, 31, srcSize)
        return filterQuality.hashCode() + result
    }

    override fun toString(): String {
        return "BitmapPainter(" +
                "image=$image, " +
                "srcOffset=${PackedOffset.toText(0L)}, " +
                "srcSize=${PackedSize.toText(srcSize)}, " +
                "filterQuality=${
                    when (filterQuality) {
                        0 -> "None"
                        1 -> "Low"
                        2 -> "Medium"
                        3 -> "High"
                        else -> "Unknown"
                    }
                })"
    }

    override val intrinsicSize: Long get() = PackedIntSize.toSize(dstSize)

    override fun onDraw(drawScope: DrawScope) {
        // drawScope.size packs two float bit patterns; each is rounded to the nearest integer and
        // repacked with the same high/low layout, so 120.6 by 40.2 becomes 121 by 40.
        val imageWidth = Math.round(Float.fromBits((drawScope.size shr 32).toInt())).toLong() shl 32
        // The mask keeps the height in the low 32 bits, so the OR below cannot disturb the width
        // in the high bits.
        val imageHeight = Math.round(Float.fromBits((drawScope.size and 0xffffffffL).toInt())).toLong() and 0xffffffffL
        drawScope.drawPathWithDefaults(
            image,
            0L,
            srcSize,
            dstSize = imageWidth or imageHeight,
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality
        )
    }


}
