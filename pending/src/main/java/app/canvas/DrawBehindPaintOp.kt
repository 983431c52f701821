/*
 * Builds a DrawCommand whose DrawBehindPaint payload carries only an optional colour. With a null
 * colour the payload is empty.
 */
package app.canvas

import app.messages.DrawBehindPaint
import app.messages.DrawCommand

internal class DrawBehindPaintOp(
    color: Int?,
) : ColoredOp(color) {
    val kind = DrawOpType.DrawBehindPaint

    override fun toProto() =
        DrawCommand
            .newBuilder()
            .setType(kind.number)
            .setDrawBehindPaint(
                DrawBehindPaint
                    .newBuilder()
                    .also {
                        // A local copy of the mutable color lets Kotlin smart-cast it to Int
                        // before it is assigned.
                        val color = this.color
                        if (color != null) {
                            it.color = color
                        }
                    }.build(),
            ).build()
}
