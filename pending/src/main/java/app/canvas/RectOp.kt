/*
 * Turns a rectangle draw into a DrawOpProto, always writing the rect and writing the color only
 * when non-null.
 */
package app.canvas

import app.messages.DrawOpProto
import app.messages.DrawRectProto

class RectOp(
    val rect: geometry.Rect2,
    color: Int?,
) : ColoredOp(color) {

    val opType: DrawOpType = DrawOpType.DrawRect

    override fun toProto(): DrawOpProto {
        val message = DrawRectProto.newBuilder().apply {
            // The rect is non-null, so it is always converted and set.
            setRect(rect.toMessage())
            this@RectOp.color?.let {
                setColor(it)
            }
        }.build()
        return DrawOpProto.newBuilder()
            .setTypeValue(opType.value)
            .setDrawRect(message)
            .build()
    }
}
