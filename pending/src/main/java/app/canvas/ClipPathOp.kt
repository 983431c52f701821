/*
 * Records a clip-by-path canvas step and turns it into a DrawCommand whose clipPath payload holds
 * the fill type, the clip operation and the anti-alias flag.
 */
package app.canvas

import app.messages.ClipPath
import app.messages.DrawCommand

internal class ClipPathOp(
    val kind2: Int,
    type: Int,
    enabled: Boolean,
) : DrawOp(type, enabled) {
    val kind = DrawOpType.ClipPath

    override fun toProto() =
        DrawCommand
            .newBuilder()
            .also { builder ->
                OpTypeSetter.set(kind, builder)
                // kind2 becomes the fill type, while the inherited type goes to setOp rather than
                // to the command's own type.
                builder.clipPath =
                    ClipPath
                        .newBuilder()
                        .setFillType(kind2)
                        .setOp(type)
                        .setAntiAlias(enabled)
                        .build()
            }.build()
}
