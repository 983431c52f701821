/*
 * Turns an image-rect draw into a DrawOpProto. The destination rect and filter quality are always
 * written. The source rect, colors, sampling and the inherited paint settings are copied only when
 * non-null. The payload is wrapped in the outer message tagged with DrawImageRect.
 */
package app.canvas

import app.font.TtfTableReader
import app.messages.DrawImageRectProto
import app.messages.DrawOpProto
import app.messages.SamplingProto

class ImageRectOp(
    val src: geometry.Rect2?,
    val dst: geometry.Rect2,
    color: Int?,

    val filterQuality: Int,

    val sampling: TtfTableReader?,

    color2: Int?,
) : PaintedOp(color, color2) {

    val opType: DrawOpType = DrawOpType.DrawImageRect

    override fun toProto(): DrawOpProto {
        val message = DrawImageRectProto.newBuilder().apply {
            setDst(dst.toMessage())
            // filterQuality is a non-null Int, so it is written on every call, unlike the optional
            // fields below.
            setFilterQuality(this@ImageRectOp.filterQuality)
            this@ImageRectOp.color?.let {
                setColor(it)
            }
            // A null src leaves the source rect out of the message.
            src?.let {
                setSrc(it.toMessage())
            }
            this@ImageRectOp.color2?.let {
                setColor2(it)
            }
            sampling?.let {
                // The sampling object's toProto result is cast to SamplingProto; if it returns
                // another message type, the cast throws ClassCastException.
                setSampling(it.toProto() as SamplingProto)
            }
            this@ImageRectOp.colorFilter?.let {
                setColorFilter(it)
            }
            this@ImageRectOp.blendMode?.let {
                setBlendMode(it)
            }
            shader?.let {
                setShader(it.toMessage())
            }
        }.build()
        return DrawOpProto.newBuilder()
            .also { applyOpType(opType, it) }
            .setDrawImageRect(message)
            .build()
    }
}
