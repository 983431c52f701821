package ui.text.spans

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import fonts.FontLoadResult
import fonts.FontWeight
import paragraph.FontCacheEntry
import paragraph.TextContext
import styles.TypefaceSpan
import ui.TextStyleInput

private const val FONT_STYLE_NORMAL = 0
private const val FONT_SYNTHESIS_ALL = 65535

/**
 * Sets a [TypefaceSpan] on a range of [spannable], with the typeface resolved from a style's font attributes.
 *
 * @param spannable The text to be modified.
 * @param fontResolver The context whose font resolver and typeface list are used to obtain the typeface.
 */
internal class TypefaceSpanApplier(private val spannable: Spannable, private val fontResolver: TextContext) :
    (TextStyleInput, Int, Int) -> Unit {

    /**
     * Applies the font attributes of the given style to the range from [start] to [end].
     */
    override fun invoke(style: TextStyleInput, start: Int, end: Int) = with(style) {
        // Absent weight, style and synthesis fall back to Normal, FONT_STYLE_NORMAL and
        // FONT_SYNTHESIS_ALL; only fontFamily is passed to resolve as given.
        val fontWeight = fontWeight ?: FontWeight.Normal
        val fontSynthesisValue = fontSynthesis?.value ?: FONT_SYNTHESIS_ALL
        val textState = fontResolver.state
        val result = textState.fontFamilyResolver.resolve(
            fontFamily,
            fontWeight,
            fontStyle?.value ?: FONT_STYLE_NORMAL,
            fontSynthesisValue
        )
        // Immutable results leave textState untouched; every other result adds one entry, so
        // repeated calls keep growing resolvedTypefaces.
        val typeface = if (result !is FontLoadResult.Immutable) {
            // Other results are prepended to the list of resolved typefaces
            val entry = FontCacheEntry(result, textState.resolvedTypefaces)
            textState.resolvedTypefaces = entry
            // Throws ClassCastException if the resolved value is not a Typeface.
            entry.typeface as Typeface
        } else {
            result.value as Typeface
        }

        // Exclusive on both ends, so text inserted at either boundary does not take this typeface.
        spannable.setSpan(TypefaceSpan(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
