/*
 * Records a clip to a rectangle and builds a DrawCommand from it. The clipRect payload holds the
 * converted rectangle, the clip operation and the anti-alias flag.
 */
package app.canvas

import app.messages.ClipRect
import app.messages.DrawCommand
import geometry.Rect2

internal class ClipRectOp(
    val rect: Rect2,
    type: Int,
    enabled: Boolean,
) : DrawOp(type, enabled) {
    val kind = DrawOpType.ClipRect

    override fun toProto() =
        DrawCommand
            .newBuilder()
            .also { builder ->
                OpTypeSetter.set(kind, builder)
                // The rectangle is converted by its own toProto, and DrawOp's type and enabled map
                // to op and antiAlias.
                builder.clipRect =
                    ClipRect
                        .newBuilder()
                        .setRect(rect.toProto())
                        .setOp(type)
                        .setAntiAlias(enabled)
                        .build()
            }.build()
}
