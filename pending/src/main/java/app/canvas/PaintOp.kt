/*
 * Turns a whole-canvas paint into a DrawOpProto whose payload holds at most a color.
 */
package app.canvas

import app.messages.DrawOpProto
import app.messages.DrawPaintProto

class PaintOp(
    color: Int?,
) : ColoredOp(color) {

    val opType: DrawOpType = DrawOpType.DrawPaint

    override fun toProto(): DrawOpProto {
        // With a null color this builds an empty DrawPaintProto, which is still attached.
        val message = DrawPaintProto.newBuilder().apply {
            this@PaintOp.color?.let {
                setColor(it)
            }
        }.build()
        return DrawOpProto.newBuilder()
            .setTypeValue(opType.value)
            .setDrawPaint(message)
            .build()
    }
}
