/*
 * Turns a path draw into a DrawOpProto carrying the fill type and an optional color, tagged with
 * DrawPath.
 */
package app.canvas

import app.messages.DrawOpProto
import app.messages.DrawPathProto

class PathOp(
    val fillType: Int,

    color: Int?,
) : ColoredOp(color) {

    val opType: DrawOpType = DrawOpType.DrawPath

    override fun toProto(): DrawOpProto {
        val message = DrawPathProto.newBuilder().apply {
            // fillType is a non-null Int, so it is always written; only the color is optional.
            setFillType(this@PathOp.fillType)
            this@PathOp.color?.let {
                setColor(it)
            }
        }.build()
        return DrawOpProto.newBuilder()
            .setTypeValue(opType.value)
            .setDrawPath(message)
            .build()
    }
}
