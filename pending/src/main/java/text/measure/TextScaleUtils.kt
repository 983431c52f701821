/*
 * Turns incoming constraints into scaled width bounds with a minimum height of zero and the
 * original maximum height.
 */
package text.measure

import androidx.compose.ui.unit.Constraints
import p0.s2_2

internal object TextScaleUtils {
	fun scaleSize(
		scale: Float,
		overflow: Int,
		constraints: Constraints,
		hasFixedAnchor: Boolean
	): Constraints {
		// overflow values 2, 4 and 5 keep the bounded width as well
		val maxWidth = when {
			(hasFixedAnchor || overflow == 2 || overflow == 4 || overflow == 5) &&
					constraints.hasBoundedWidth -> constraints.maxWidth

			else -> Constraints.Infinity
		}
		// Equal bounds are kept as they are; otherwise the scaled width from s2_2.a is clamped
		// into minWidth..maxWidth.
		val minWidth = when {
			constraints.minWidth == maxWidth -> maxWidth
			else -> s2_2.a(scale).coerceIn(constraints.minWidth, maxWidth)
		}
		return Constraints.b(0, minWidth, 0, constraints.maxHeight)
	}
}
