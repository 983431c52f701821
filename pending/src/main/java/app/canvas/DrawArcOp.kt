/*
 * Records an arc drawn inside an oval and builds a DrawArc payload from the oval, the angles, the
 * centre flag and an optional colour.
 */
package app.canvas

import app.messages.DrawArc
import app.messages.DrawCommand
import geometry.Rect2

internal class DrawArcOp(
    val oval: Rect2,
    val startAngle: Float,
    val sweepAngle: Float,
    val useCenter: Boolean,
    color: Int?,
) : ColoredOp(color) {
    val kind = DrawOpType.DrawArc

    override fun toProto(): DrawCommand {
        val arc =
            DrawArc
                .newBuilder()
                .setOval(oval.toProto())
                .setStartAngle(startAngle)
                .setSweepAngle(sweepAngle)
                .setUseCenter(useCenter)
                .also { arcBuilder ->
                    val color = this.color
                    // color is a mutable property, so it is first copied to a local, because
                    // Kotlin can only smart-cast the stable local to Int. When it is null the
                    // field stays unset.
                    if (color != null) {
                        arcBuilder.color = color
                    }
                }.build()
        // The type comes straight from kind.number here instead of through OpTypeSetter.
        return DrawCommand
            .newBuilder()
            .setType(kind.number)
            .setDrawArc(arc)
            .build()
    }
}
