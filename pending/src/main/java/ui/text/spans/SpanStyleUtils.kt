package ui.text.spans

import android.os.LocaleList
import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import intl.LocaleListHolder
import kotlin.math.roundToInt
import sdk.init.toArgb
import units.Density
import units.TextUnit
import units.TextUnitType

/**
 * Converts a [TextUnit] to pixels, given a base font size.
 *
 * This function handles different types of TextUnit:
 * - [TextUnit.Unspecified]: Returns the base font size.
 * - [TextUnitType.Sp]: Returns the value converted to pixels by [density].
 * - [TextUnitType.Em]: Returns the base font size multiplied by the TextUnit's value.
 * - Other: Returns [Float.NaN].
 *
 * @param baseSize The base font size in pixels.
 * @param density The density used to convert sp values.
 * @return The font size in pixels, or [Float.NaN] if the TextUnit type is not supported.
 */
internal fun TextUnit.toPixels(baseSize: Float, density: Density): Float = when {
    // Checked before the type, so Unspecified always yields baseSize.
    this == TextUnit.Unspecified -> baseSize
    type == TextUnitType.Sp -> density.toPx(this@toPixels)
    // For example, 1.5.em with a baseSize of 20f gives 30f.
    type == TextUnitType.Em -> baseSize * this@toPixels.value
    else -> Float.NaN
}

private const val USE_DENSITY_CONVERSION_THRESHOLD = 1.05

/**
 * Resolves a [TextUnit] to pixels relative to a base font size.
 *
 * Sp values are converted by [density] unless its font scale is above [USE_DENSITY_CONVERSION_THRESHOLD]; then they
 * are scaled by their ratio to the base font size. Em values are multiples of the base font size.
 *
 * @param baseFontSize The base font size in pixels.
 * @return The size in pixels, or [Float.NaN] if the TextUnit type is not supported.
 */
internal fun TextUnit.toScaleFactor(baseFontSize: Float, density: Density): Float {
    val scale = if (type == TextUnitType.Sp) {
        // Above the threshold, the sp value is taken as a ratio of the base size in sp. For
        // example, if 40px converts to 20sp, then 30.sp gives 1.5, and 1.5 * 40 = 60px.
        if (density.fontScale > USE_DENSITY_CONVERSION_THRESHOLD) {
            this.value / density.toSp(baseFontSize).value
        } else {
            // At or below the threshold, sp goes straight through density and skips the final
            // multiplication.
            return density.toPx(this)
        }
    } else if (type == TextUnitType.Em) {
        this.value
    } else {
        return Float.NaN
    }
    // For Em, this is the value times the base size, so 2.em with 16f gives 32f.
    return scale * baseFontSize
}

/**
 * Applies the foreground color span.
 *
 * @param spannable The span to be modified.
 * @param color The color to apply.
 * @param start The start index of the span.
 * @param end The end index of the span.
 */
internal fun applyForegroundColor(spannable: Spannable, color: Long, start: Int, end: Int) {
    // 16 is the raw value of an unspecified color
    if (color != 16L) {
        spannable.setSpan(ForegroundColorSpan(toArgb(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * Applies the font size span.
 *
 * @param spannable The span to be modified.
 * @param fontSize The font size to apply.
 * @param start The start index of the span.
 * @param end The end index of the span.
 */
internal fun applyFontSize(spannable: Spannable, fontSize: TextUnit, density: Density, start: Int, end: Int) {
    // Types other than Sp and Em add no span.
    when (fontSize.type) {
        TextUnitType.Sp -> {
            val pixels = density.toPx(fontSize)
            // Pixels are rounded to the nearest integer, for example 14.6f becomes 15. False means
            // the size is in pixels, not dip.
            spannable.setSpan(AbsoluteSizeSpan(pixels.roundToInt(), false), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        TextUnitType.Em -> {
            // RelativeSizeSpan scales the size already in effect, so 1.5.em means 1.5 times the
            // surrounding size.
            spannable.setSpan(RelativeSizeSpan(fontSize.value), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}

/**
 * Applies the locale list span.
 *
 * @param spannable The span to be modified.
 * @param localeList The locale list to apply.
 * @param start The start index of the span.
 * @param end The end index of the span.
 */
internal fun applyLocales(spannable: Spannable, localeList: LocaleListHolder?, start: Int, end: Int) {
    // A null list adds no span, but an empty holders list still sets one. Holder order is kept,
    // and the first locale has the highest priority.
    if (localeList != null) {
        val locales = localeList.holders.map { it.locale }
        val systemLocales = LocaleList(*locales.toTypedArray())
        spannable.setSpan(LocaleSpan(systemLocales), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
