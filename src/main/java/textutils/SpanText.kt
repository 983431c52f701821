package textutils

import android.text.SpannableStringBuilder

/** Appends [text] with [styleSpan] and [clickableSpan] over it ([flags]: the spans' flags). */
fun SpannableStringBuilder.addClickableSpan(text: String, styleSpan: Any, clickableSpan: Any, flags: Int): SpannableStringBuilder {
    val start = length
    append(text)
    setSpan(styleSpan, start, length, flags)
    setSpan(clickableSpan, start, length, flags)
    return this
}
