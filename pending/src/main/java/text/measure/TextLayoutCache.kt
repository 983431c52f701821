/*
 * Estimates how tall a given number of text lines will be and turns that height into layout
 * constraints. measureLines lays out a one-line sample and a two-line sample once, stores the
 * first height and the extra height per line in NaN-initialised fields, and reuses them on later
 * calls. The companion's obtain returns either the instance passed in or the last one it built
 * when direction, resolved style, density value and resolver all match. Otherwise it builds a new
 * instance and remembers it.
 */
package text.measure

import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

internal class TextLayoutCache(
	val textStyle: LayoutDirection,
	private val fontFamily: TextStyle,
	private val density: Density,
	private val fontResolver: FontFamily.Resolver,
) {
	val resolvedStyle: TextStyle = resolveStyle(fontFamily, textStyle)

	/**
	 * NaN means not measured yet; it is set together with extraLineHeight on the first
	 * measureLines call.
	 */
	private var singleLineHeight: Float = Float.NaN

	private var extraLineHeight: Float = Float.NaN

	fun measureLines(lines: Int, constraints: Constraints): Constraints {
		var resolvedSingleLineHeight = singleLineHeight
		var resolvedExtraLineHeight = extraLineHeight
		if (resolvedSingleLineHeight.isNaN() || resolvedExtraLineHeight.isNaN()) {
			val singleLineHeight = Paragraph(
				text = MeasureSamples.singleLineSample,
				style = resolvedStyle,
				constraints = Constraints(),
				density = density,
				fontFamilyResolver = fontResolver,
				maxLines = 1
			).height
			val doubleLineHeight = Paragraph(
				text = MeasureSamples.doubleLineSample,
				style = resolvedStyle,
				constraints = Constraints(),
				density = density,
				fontFamilyResolver = fontResolver,
				maxLines = 2
			).height
			resolvedSingleLineHeight = singleLineHeight
			// This is the height each line beyond the first adds; for example, 38 for two lines
			// minus 20 for one gives 18.
			resolvedExtraLineHeight = doubleLineHeight - singleLineHeight
			this.singleLineHeight = resolvedSingleLineHeight // Cache so we don't need to measure the sample again
			this.extraLineHeight = resolvedExtraLineHeight // Cache so we don't need to measure the sample again
		}

		// One line keeps the incoming minHeight; more lines use the single height plus the extra
		// height per added line, rounded and clamped to 0..maxHeight, so three lines give 20 + 18
		// × 2 = 56.
		val height = when (lines) {
			1 -> constraints.minHeight
			else -> Math.round(resolvedSingleLineHeight + resolvedExtraLineHeight * (lines - 1))
				.coerceAtLeast(0)
				.coerceAtMost(constraints.maxHeight)
		}

		return Constraints(
			minWidth = constraints.minWidth,
			maxWidth = constraints.maxWidth,
			minHeight = height,
			maxHeight = constraints.maxHeight
		)
	}

	companion object TextLayoutCacheFactory {
		/**
		 * Single shared slot holding the instance most recently built by obtain.
		 */
		private var cachedInstance: TextLayoutCache? = null
		fun obtain(
			cached: TextLayoutCache?,
			layoutDirection: LayoutDirection,
			textStyle: TextStyle,
			density: Density,
			fontResolver: FontFamily.Resolver
		): TextLayoutCache {
			val lastInstance = cachedInstance
			return when {
				// layout direction, text style, density and font resolver match the passed instance, return it
				cached?.textStyle == layoutDirection &&
						resolveStyle(textStyle, layoutDirection) == cached.fontFamily &&
						cached.density.density == density.density &&
						cached.fontResolver == fontResolver
				-> cached

				// layout direction, text style, density and font resolver match the cached instance, return the cached instance
				lastInstance?.textStyle == layoutDirection &&
						resolveStyle(textStyle, layoutDirection) == lastInstance.fontFamily &&
						lastInstance.density.density == density.density &&
						lastInstance.fontResolver == fontResolver
				-> lastInstance

				// create a new instance and cache it
				else -> {
					// A new Density is built from the caller's density and fontScale values rather
					// than storing the caller's object.
					val finalResolvedStyle = resolveStyle(textStyle, layoutDirection)
					TextLayoutCache(
						textStyle = layoutDirection,
						fontFamily = finalResolvedStyle,
						density = Density(density.density, density.fontScale),
						fontResolver = fontResolver
					).also {
						cachedInstance = it
					}
				}
			}
		}
	}
}
