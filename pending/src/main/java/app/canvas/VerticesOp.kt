/*
 * Turns a vertices draw into a DrawOpProto. The vertex mode and bone count are always written and
 * the color only when present. Each inner float list becomes one FloatListProto, added in order,
 * and the message is tagged with DrawVertices through applyOpType.
 */
package app.canvas

import app.messages.DrawOpProto
import app.messages.DrawVerticesProto
import app.messages.FloatListProto

class VerticesOp(
    val vertexMode: Int,

    val boneCount: Long,

    color: Int?,

    vertices: ArrayList<List<Float>>?,

    ) : ColoredOp(color) {

    /**
     * Holds the same list passed to the constructor, exposed only through the read-only List type.
     */
    val vertices: List<List<Float>>? = vertices

    val opType: DrawOpType = DrawOpType.DrawVertices

    override fun toProto(): DrawOpProto {
        val message = DrawVerticesProto.newBuilder().apply {
            setVertexMode(this@VerticesOp.vertexMode)
            // The Long bone count is widened to a double for the message.
            setBoneCount(this@VerticesOp.boneCount.toDouble())
            this@VerticesOp.color?.let {
                setColor(it)
            }

            // A null vertices list is treated as empty, so no vertex entries are added.
            for (vertice in this@VerticesOp.vertices ?: ArrayList()) {
                // Each vertex's floats are wrapped in their own FloatListProto, keeping the vertex
                // order of the outer list.
                val values = FloatListProto.newBuilder().apply {
                    addAllValues(vertice)
                }.build()
                addVertices(values)
            }

        }.build()
        return DrawOpProto.newBuilder()
            .also { applyOpType(opType, it) }
            .setDrawVertices(message)
            .build()
    }
}
