/*
 * Turns an image-lattice draw into a DrawOpProto. toProto first builds a LatticeProto from the
 * lattice data, then a DrawImageLatticeProto with the destination rect and whichever paint
 * settings are present, and wraps that in the outer message tagged with this op's type.
 */
package app.canvas

import app.messages.DrawImageLatticeProto
import app.messages.DrawOpProto
import app.messages.LatticeProto
import lattice.ImageLatticeData

class ImageLatticeOp(
    val lattice: ImageLatticeData,
    val dst: geometry.Rect2,
    color: Int?,
    val scale: Long?,
    color2: Int?,

    ) : PaintedOp(color, color2) {

    val opType: DrawOpType = DrawOpType.DrawImageLattice

    override fun toProto(): DrawOpProto {
        val b = DrawImageLatticeProto.newBuilder().apply {
            val lattice = LatticeProto.newBuilder().apply {
                // Qualified so the constructor's lattice is read, not the local of the same name
                // being built around this block.
                val data = this@ImageLatticeOp.lattice
                setBounds(data.bounds.toMessage())
                addAllColors(data.colors.map { it.toLong().toDouble() })
                addAllRectTypes(data.rectTypes)
                addAllYDivs(data.yDivs)
                addAllXDivs(data.xDivs)
            }.build()
            setLattice(lattice)
            setDst(dst.toMessage())
            // Each optional paint field is set only when non-null; a null leaves that field unset
            // in the message.
            this@ImageLatticeOp.color?.let {
                setColor(it)
            }
            this@ImageLatticeOp.color2?.let {
                setColor2(it)
            }
            this@ImageLatticeOp.scale?.let {
                // The Long scale is widened to a double for the message.
                setScale(it.toDouble())
            }
            this@ImageLatticeOp.colorFilter?.let {
                setColorFilter(it)
            }
            this@ImageLatticeOp.blendMode?.let {
                setBlendMode(it)
            }
            shader?.let {
                setShader(it.toMessage())
            }
        }.build()
        return DrawOpProto.newBuilder()
            .also { applyOpType(opType, it) }
            .setDrawImageLattice(b)
            .build()
    }
}
