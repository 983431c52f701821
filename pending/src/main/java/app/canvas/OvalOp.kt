/*
 * Turns an oval draw into a DrawOpProto: the bounds rect is always written and the color only when
 * present.
 */
package app.canvas

import app.messages.DrawOpProto
import app.messages.DrawOvalProto

class OvalOp(
    val bounds: geometry.Rect2,
    color: Int?,
) : ColoredOp(color) {

    val opType: DrawOpType = DrawOpType.DrawOval

    override fun toProto(): DrawOpProto {
        val message = DrawOvalProto.newBuilder().apply {
            setBounds(bounds.toMessage())
            this@OvalOp.color?.let {
                setColor(it)
            }
        }.build()
        // The type tag comes straight from the enum's value through setTypeValue instead of
        // through applyOpType.
        return DrawOpProto.newBuilder()
            .setTypeValue(opType.value)
            .setDrawOval(message)
            .build()
    }
}
