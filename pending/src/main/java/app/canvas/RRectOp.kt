/*
 * Turns a rounded-rect draw into a DrawOpProto. The rrect model is always written and the color
 * only when non-null, and the outer message is tagged with DrawRRect.
 */
package app.canvas

import app.messages.DrawOpProto
import app.messages.DrawRRectProto
import geometry.RRectModel

class RRectOp(
    val rrect: RRectModel,
    color: Int?,
) : ColoredOp(color) {

    val opType: DrawOpType = DrawOpType.DrawRRect

    override fun toProto(): DrawOpProto {
        val message = DrawRRectProto.newBuilder().apply {
            // The rrect is non-null, so its message form is written on every call.
            setRrect(rrect.toMessage())
            this@RRectOp.color?.let {
                setColor(it)
            }
        }.build()
        return DrawOpProto.newBuilder()
            .setTypeValue(opType.value)
            .setDrawRRect(message)
            .build()
    }
}
