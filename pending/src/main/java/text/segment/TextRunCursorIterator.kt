package text.segment

import android.text.TextPaint
import shared.OffsetIterator

/**
 * [OffsetIterator] implementation for [TextPaint], using its [TextPaint.getTextRunCursor] functionality to
 * step over cursor positions of [text]
 */
internal class TextRunCursorIterator(
    private val text: CharSequence,
    private val paint: TextPaint
) : OffsetIterator(11) {
    override fun nextOffset(offset: Int): Int =
        paint.getTextRunCursor(text, 0, text.length, false, offset, TextPaint.CURSOR_AFTER)

    override fun previousOffset(offset: Int): Int =
        paint.getTextRunCursor(text, 0, text.length, false, offset, TextPaint.CURSOR_BEFORE)
}
