package app.painter

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.times
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth

/**
 * Layout and draw node for a painter. When sizeToIntrinsics is set, it sizes the content to the
 * painter's intrinsic size scaled by contentScale. It draws the painter aligned within the node,
 * then draws the content on top.
 */
class PainterModifier(
    var painter: Painter,
    var sizeToIntrinsics: Boolean,
    var alignment: Alignment,
    var contentScale: ContentScale,
    var alpha: Float,
    var colorFilter: ColorFilter?
) : Modifier.Node(), LayoutModifierNode, DrawModifierNode {
    /**
     * With false, changing these vars does not re-measure or redraw by itself; whoever updates
     * them must request invalidation.
     */
    override val shouldAutoInvalidate: Boolean
        get() = false

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // The child is measured with its minimum raised to the scaled painter size, so the layout
        // is at least that large within the incoming maximum.
        val modifiedConstraints = ConstraintsForScaledIntrinsicsSize(constraints)

        val placeable = measurable.measure(modifiedConstraints)
        return layout(placeable.width, placeable.height) {
            placeable.placeRelative(0, 0)
        }
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int =
        if (shouldUseIntrinsicSize()) {
            // Scale the intrinsic size within the given max height and take the
            // larger of its min width and the measurable's width
            val size = ConstraintsForScaledIntrinsicsSize(
                Constraints(maxHeight = height)
            )

            val otherSize = measurable.minIntrinsicWidth(height)
            // size.minWidth holds the scaled painter width after clamping to the given height, so
            // the result is never smaller than the painter.
            maxOf(size.minWidth, otherSize)
        } else {
            measurable.minIntrinsicWidth(height)
        }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int =
        if (shouldUseIntrinsicSize()) {
            // Scale the intrinsic size within the given max width and take the
            // larger of its min height and the measurable's height
            val size =
                ConstraintsForScaledIntrinsicsSize(Constraints(maxWidth = width))
            val otherSize = measurable.minIntrinsicHeight(width)
            maxOf(size.minHeight, otherSize)
        } else {
            measurable.minIntrinsicHeight(width)
        }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int =
        if (shouldUseIntrinsicSize()) {
            // Scale the intrinsic size within the given max height and take the
            // larger of its min width and the measurable's width
            val size =
                ConstraintsForScaledIntrinsicsSize(Constraints(maxHeight = height))
            val otherSize = measurable.maxIntrinsicWidth(height)
            // The min field is read here too, because that is where
            // ConstraintsForScaledIntrinsicsSize stores the scaled size.
            maxOf(size.minWidth, otherSize)
        } else {
            measurable.maxIntrinsicWidth(height)
        }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int =
        if (shouldUseIntrinsicSize()) {
            // Scale the intrinsic size within the given max width and take the
            // larger of its min height and the measurable's height
            val size =
                ConstraintsForScaledIntrinsicsSize(Constraints(maxWidth = width))
            val otherSize = measurable.maxIntrinsicHeight(width)
            maxOf(size.minHeight, otherSize)
        } else {
            measurable.maxIntrinsicHeight(width)
        }

    override fun ContentDrawScope.draw() {
        // Use the painter's intrinsic size where it is specified and finite,
        // otherwise the size of the drawing area
        val intrinsicSize = painter.intrinsicSize
        val srcSize = Size(
            if (intrinsicSize.hasSpecifiedAndFiniteWidth()) intrinsicSize.width else drawContext.size.width,
            if (intrinsicSize.hasSpecifiedAndFiniteHeight()) intrinsicSize.height else drawContext.size.height
        )

        // An empty drawing area skips the scale computation and draws the painter at zero size.
        val scaledSize = if (drawContext.size.width == 0f || drawContext.size.height == 0f) {
            Size.Zero
        } else {
            // With an intrinsic size of 100x50 in a 200x200 area and ContentScale.Fit, the scale
            // is min(2, 4) = 2, giving 200x100. Center alignment then gives an offset of (0, 50).
            srcSize * contentScale.computeScaleFactor(srcSize, drawContext.size)
        }

        // Compute the offset to translate the content based on the given alignment
        val alignedPosition = alignment.align(
            size = IntSize(Math.round(scaledSize.width), Math.round(scaledSize.height)),
            space = IntSize(Math.round(drawContext.size.width), Math.round(drawContext.size.height)),
            layoutDirection = layoutDirection
        )
        val dx = alignedPosition.x.toFloat()
        val dy = alignedPosition.y.toFloat()

        // Translate the contents to apply alignment based on the
        // provided alignment parameters
        translate(dx, dy) {
            with(painter) { draw(scaledSize, alpha, colorFilter) }
        }

        // The content is drawn after the painter, so it appears over it.
        drawContent()
    }

    /**
     * Returns true if the painter's [Painter.intrinsicSize] is not [Size.Unspecified]
     * and [sizeToIntrinsics] is set to true
     */
    private fun shouldUseIntrinsicSize(): Boolean {
        // A width or height that is only partly specified still counts here, because only the
        // whole Size is compared.
        return sizeToIntrinsics && painter.intrinsicSize != Size.Unspecified
    }

    /**
     * Return a new [Constraints] whose minimum size is the painter's size scaled by
     * [contentScale], unless the given [Constraints] leave no room for scaling
     */
    private fun ConstraintsForScaledIntrinsicsSize(
        constraints: Constraints
    ): Constraints {
        val hasBoundedDimens = constraints.hasBoundedWidth && constraints.hasBoundedHeight
        val hasFixedDimens = constraints.hasFixedWidth && constraints.hasFixedHeight
        // If we don't want to apply scaling or if the given constraints have
        // fixed sized then don't scale
        if (!shouldUseIntrinsicSize() && hasBoundedDimens || hasFixedDimens) {
            // The condition reads as (not sizing to intrinsics and both sides bounded) or (both
            // sides fixed). In either case the child is forced to the maximum size.
            return constraints.copy(
                minWidth = constraints.maxWidth,
                minHeight = constraints.maxHeight
            )
        }

        val intrinsicSize = painter.intrinsicSize

        // An unspecified or infinite intrinsic dimension falls back to the incoming minimum, so
        // unbounded constraints never receive an infinite size.
        val intrinsicWidth =
            if (intrinsicSize.hasSpecifiedAndFiniteWidth()) Math.round(intrinsicSize.width)
            else constraints.minWidth
        val intrinsicHeight =
            if (intrinsicSize.hasSpecifiedAndFiniteHeight()) Math.round(intrinsicSize.height)
            else constraints.minHeight

        // Keep the intrinsic width and height within the range provided by the constraints
        val constrainedWidth = constraints.constrainWidth(intrinsicWidth)
        val constrainedHeight = constraints.constrainHeight(intrinsicHeight)

        // When scaling is off (the unbounded case), this clamped size is used unchanged.
        var scaledSize = Size(constrainedWidth.toFloat(), constrainedHeight.toFloat())
        if (shouldUseIntrinsicSize()) {
            val srcSize = Size(
                if (intrinsicSize.hasSpecifiedAndFiniteWidth()) intrinsicSize.width else scaledSize.width,
                if (intrinsicSize.hasSpecifiedAndFiniteHeight()) intrinsicSize.height else scaledSize.height
            )
            // A zero side would give the painter no room, so the size collapses to zero instead of
            // being scaled.
            scaledSize = if (scaledSize.width == 0f || scaledSize.height == 0f) {
                Size.Zero
            } else {
                // With an intrinsic size of 100x50 and a max width of 80, the clamped size is
                // 80x50. Fit then gives a scale of min(0.8, 1) = 0.8, producing 80x40.
                srcSize * contentScale.computeScaleFactor(srcSize, scaledSize)
            }
        }

        // The result is rounded and clamped again, so the new minimum never exceeds the incoming
        // maximum.
        return constraints.copy(
            minWidth = constraints.constrainWidth(Math.round(scaledSize.width)),
            minHeight = constraints.constrainHeight(Math.round(scaledSize.height))
        )
    }

    override fun toString(): String =
        "PainterModifier(" +
                "painter=$painter, " +
                "sizeToIntrinsics=$sizeToIntrinsics, " +
                "alignment=$alignment, " +
                "alpha=$alpha, " +
                "colorFilter=$colorFilter)"
}

/**
 * Returns true if this size is specified and its height is finite.
 */
fun Size.hasSpecifiedAndFiniteHeight(): Boolean =
    this != Size.Unspecified && height.isFinite()

/**
 * Returns true if this size is specified and its width is finite.
 */
fun Size.hasSpecifiedAndFiniteWidth(): Boolean =
    this != Size.Unspecified && width.isFinite()
