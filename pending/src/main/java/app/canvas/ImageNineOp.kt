/*
 * Turns a nine-patch image draw into a DrawOpProto. The image and destination rect are always
 * written; color, color2, color filter, blend mode and shader are copied only when present. The
 * result is wrapped in the outer message tagged with DrawImageNine.
 */
package app.canvas

import app.messages.DrawImageNineProto
import app.messages.DrawOpProto
import geometry.ImageModel

class ImageNineOp(
    val image: ImageModel,
    val dst: geometry.Rect2,
    color: Int?,
    color2: Int?,

    ) : PaintedOp(color, color2) {

    val opType: DrawOpType = DrawOpType.DrawImageNine

    override fun toProto(): DrawOpProto {
        val message = DrawImageNineProto.newBuilder().apply {
            setImage(image.toMessage())
            setDst(dst.toMessage())
            // A null color or color2 leaves that field unset rather than writing a default.
            this@ImageNineOp.color?.let {
                setColor(it)
            }
            this@ImageNineOp.color2?.let {
                setColor2(it)
            }
            this@ImageNineOp.colorFilter?.let {
                setColorFilter(it)
            }
            this@ImageNineOp.blendMode?.let {
                setBlendMode(it)
            }
            shader?.let {
                setShader(it.toMessage())
            }
        }.build()
        // applyOpType sets the type tag on the outer builder before the image-nine payload is
        // attached.
        return DrawOpProto.newBuilder()
            .also { applyOpType(opType, it) }
            .setDrawImageNine(message)
            .build()
    }
}
