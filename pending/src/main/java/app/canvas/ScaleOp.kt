/*
 * Records a scale by separate x and y factors and wraps them in the Scale payload of a
 * DrawCommand.
 */
package app.canvas

import app.messages.DrawCommand
import app.messages.Scale

internal class ScaleOp(
    val scaleX: Float,
    val scaleY: Float,
) : Op() {
    val kind = DrawOpType.Scale

    override fun toProto() =
        DrawCommand
            .newBuilder()
            .also { builder ->
                val proto =
                    Scale
                        .newBuilder()
                        .setScaleX(scaleX)
                        .setScaleY(scaleY)
                        .build()
                // The Scale message is built first, then OpTypeSetter is called, and only then is
                // the payload attached.
                OpTypeSetter.set(kind, builder)
                builder.scale = proto
            }.build()
}
