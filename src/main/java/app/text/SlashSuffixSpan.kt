/*
 * A replacement span that draws the spanned text with a '/' added after it and reports a width
 * that covers both.
 */
package app.text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * A span that draws its text followed by a slash.
 */
internal class SlashSuffixSpan : ReplacementSpan() {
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
        canvas.drawText("${text.subSequence(start, end)}/", x, y.toFloat(), paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?,
    ): Int {
        // The width is the slash plus the text, cut to an Int, so 6.4 + 30.5 = 36.9 gives 36.
        val tmw = paint.measureText("/", 0, 1)
        return (tmw + paint.measureText(text, start, end)).toInt()
    }
}
