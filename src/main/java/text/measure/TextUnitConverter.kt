package text.measure

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.sp

/** Helper util to convert TextUnit instances */
internal object TextUnitConverter {

	/**
	 *  Scales [origLength], or a default font size when [origLength] is unspecified,
	 *  by the em value of [targetEM].
	 */
	fun convertEmToPx(origLength: TextUnit, targetEM: TextUnit): TextUnit {
		// A non-em multiplier throws IllegalArgumentException.
		require(targetEM.isEm) { "The multiplier must be in em, but was $targetEM." }
		// An em origLength throws IllegalStateException; only sp or unspecified sizes can be
		// scaled.
		check(!origLength.isEm) { "Cannot convert Em to Px when style.fontSize is Em ($targetEM)." +
				" Please declare the style.fontSize with Sp units instead."
		}

		return when {
			origLength.isUnspecified -> {
				// Falls back to 14.sp, e.g. 1.5.em gives 21.sp.
				defaultFontSize * targetEM.value
			}

			else -> {
				// Keeps the unit of origLength, e.g. 16.sp with 0.5.em gives 8.sp.
				origLength * targetEM.value
			}
		}
	}
}

private val defaultFontSize = 14.sp
