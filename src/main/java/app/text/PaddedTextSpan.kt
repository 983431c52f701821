package app.text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * A span that draws its text unchanged and reserves extra width after it.
 */
internal class PaddedTextSpan : ReplacementSpan() {

    companion object {
        /**
         * Extra width added to the measured width of the text.
         */
        private const val padding = 15
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        // Text is drawn at its normal place; the padding is left blank after it.
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?,
    ): Int {
        return FloatArray(end - start).let {
            paint.getTextWidths(text, start, end, it)
            // Each glyph width is truncated before summing: widths 7.6 and 7.6 give 14, plus 15
            // makes 29.
            padding + it.sumBy { it.toInt() }
        }
    }
}
