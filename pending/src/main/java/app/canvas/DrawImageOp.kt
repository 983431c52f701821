/*
 * Turns an image draw operation into a DrawCommand message. The position, the optional image and
 * the inherited paint fields go into a DrawImage builder. That message is then wrapped in a
 * DrawCommand tagged with this operation's kind. The two colors are passed to PaintedOp's
 * constructor in the order color2, color rather than stored here.
 */
package app.canvas

import app.font.TtfTableReader
import app.messages.DrawCommand
import app.messages.DrawImage

internal class DrawImageOp(
    val left: Float,
    val top: Float,
    color2: Int?,
    val image: TtfTableReader?,
    color: Int?,
) : PaintedOp(color2, color) {
    /**
     * OpTypeSetter uses this fixed kind to tag the outer command.
     */
    val kind = DrawOpType.DrawImage

    /**
     * left and top are always sent; each paint field is written only when it is non-null.
     */
    override fun toProto(): DrawCommand {
        val draw =
            DrawImage
                .newBuilder()
                .setLeft(left)
                .setTop(top)
                .also { builder ->
                    val color = this.color
                    if (color != null) {
                        builder.color = color
                    }
                    // image is a val, so it smart-casts without a local copy.
                    if (image != null) {
                        // The nested image is converted through its own toProto before being
                        // attached.
                        builder.image = image.toProto()
                    }
                    val color2 = this.color2
                    if (color2 != null) {
                        builder.color2 = color2
                    }
                    val colorFilter = this.colorFilter
                    if (colorFilter != null) {
                        builder.colorFilter = colorFilter
                    }
                    val blendMode = this.blendMode
                    if (blendMode != null) {
                        builder.blendMode = blendMode
                    }
                    val shader = this.shader
                    if (shader != null) {
                        builder.shader = shader.toProto()
                    }
                }.build()
        return DrawCommand
            .newBuilder()
            .also { builder ->
                OpTypeSetter.set(kind, builder)
                // The inner DrawImage message is attached after the type tag has been set on the
                // same builder.
                builder.drawImage = draw
            }.build()
    }
}
