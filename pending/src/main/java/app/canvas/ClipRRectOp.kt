/*
 * Records a clip to a rounded rectangle and builds a DrawCommand from it. The clipRrect payload
 * holds the converted shape, the clip operation and the anti-alias flag.
 */
package app.canvas

import app.messages.ClipCommand
import app.messages.DrawCommand
import geometry.RRectModel

internal class ClipRRectOp(
    val rrect: RRectModel,
    type: Int,
    enabled: Boolean,
) : DrawOp(type, enabled) {
    val kind = DrawOpType.ClipRRect

    override fun toProto() =
        DrawCommand
            .newBuilder()
            .also { builder ->
                OpTypeSetter.set(kind, builder)
                // The rounded rectangle is converted by its own toProto, and DrawOp's type and
                // enabled map to op and antiAlias.
                builder.clipRrect =
                    ClipCommand
                        .newBuilder()
                        .setRrect(rrect.toProto())
                        .setOp(type)
                        .setAntiAlias(enabled)
                        .build()
            }.build()
}
