/*
 * Records a shape drawn between an outer and an inner rounded rectangle. Both are converted by
 * their own toProto, and an optional colour is added.
 */
package app.canvas

import app.messages.DrawCommand
import app.messages.DrawDRRect
import geometry.RRectModel

internal class DrawDRRectOp(
    val outer: RRectModel,
    val inner: RRectModel,
    color: Int?,
) : ColoredOp(color) {
    val kind = DrawOpType.DrawDRRect

    override fun toProto() =
        DrawCommand
            .newBuilder()
            .apply {
                type = kind.number
                drawDRRect =
                    DrawDRRect
                        .newBuilder()
                        .setOuter(outer.toProto())
                        .setInner(inner.toProto())
                        .also {
                            // Inside apply, this refers to the DrawCommand builder, so the label
                            // is needed to read the op's own mutable color. It is copied to a
                            // local for the smart cast and set only when non-null.
                            val color = this@DrawDRRectOp.color
                            if (color != null) {
                                it.color = color
                            }
                        }.build()
            }.build()
}
