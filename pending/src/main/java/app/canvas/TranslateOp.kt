/*
 * Records a translation by dx and dy and wraps the offsets in the Translate payload of a
 * DrawCommand.
 */
package app.canvas

import app.messages.DrawCommand
import app.messages.Translate

internal class TranslateOp(
    val dx: Float,
    val dy: Float,
) : Op() {
    val kind = DrawOpType.Translate
    override fun toProto() =
        DrawCommand
            .newBuilder()
            .also { builder ->
                val translate =
                    Translate
                        .newBuilder()
                        .setDx(dx)
                        .setDy(dy)
                        .build()
                // The Translate message is built before OpTypeSetter is called and is attached
                // afterwards.
                OpTypeSetter.set(kind, builder)
                builder.translate = translate
            }.build()
}
