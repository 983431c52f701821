/*
 * Holds the shared TwoWayConverter instances, one per animatable value type, each pairing a
 * function into an animation vector with one back out of it. animateTo reads floatConverter from
 * here to turn start values and velocities into vectors. Each property is built once, when the
 * object is first accessed, so every caller shares the same converter per type. A value that goes
 * to a vector and comes back passes through both halves of the same pair.
 */
package animation.core

import colors.ColorToVector
import dimensions.DpToVector
import floats.FloatFromVector
import geometry.DpFromVector
import geometry.SizeFromVector
import graphics.RectFromVector
import layout.IntSizeFromVector
import navigation.ColorFromVector
import navigation.IntOffsetToVector
import points.PointFromVector
import sizes.SizeToVector

object TwoDimConverters {
    val floatConverter =
        TwoWayConverter(FloatToVector(0), FloatFromVector(2))

    val offsetConverter =
        TwoWayConverter(
            OffsetToVector(0), OffsetFromVector()
        )

    val dpConverter =
        TwoWayConverter(DpToVector(1), DpFromVector(1))

    val sizeConverter =
        TwoWayConverter(
            SizeToVector(), SizeFromVector(2)
        )

    val rectConverter =
        TwoWayConverter(
            convertToVector = RectToVector(),
            convertFromVector = RectFromVector(1)
        )

    val colorConverter =
        TwoWayConverter(
            convertToVector = ColorToVector(1),
            convertFromVector = ColorFromVector(2)
        )

    val intSizeConverter =
        TwoWayConverter(
            convertToVector = io.intercom.android.sdk.survey.ui.questiontype.choice.a_2(1),
            convertFromVector = IntSizeFromVector(3)
        )

    val intOffsetConverter =
        TwoWayConverter(
            convertToVector = IntOffsetToVector(2),
            convertFromVector = IntOffsetFromVector()
        )

    val pointConverter =
        TwoWayConverter(
            convertToVector = PointToVector(),
            convertFromVector = PointFromVector(1)
        )
}
