/*
 * Turns a points draw into a DrawOpProto. The point mode is always written, every point is
 * converted to its message form in list order, and the color is added only when present.
 */
package app.canvas

import app.messages.DrawOpProto
import app.messages.DrawPointsProto
import geometry.PointModel

class PointsOp(
    val pointMode: Int,

    val points: ArrayList<PointModel>,

    color: Int?,
) : ColoredOp(color) {

    val opType: DrawOpType = DrawOpType.DrawPoints

    override fun toProto(): DrawOpProto {
        val message = DrawPointsProto.newBuilder().apply {
            setPointMode(this@PointsOp.pointMode)
            // An empty points list yields a message with no points; converted points keep their
            // list order.
            addAllPoints(points.map { it.toMessage() }.toList())
            this@PointsOp.color?.let {
                setColor(it)
            }
        }.build()
        return DrawOpProto.newBuilder()
            .setTypeValue(opType.value)
            .setDrawPoints(message)
            .build()
    }
}
