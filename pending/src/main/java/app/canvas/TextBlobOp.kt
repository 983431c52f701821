/*
 * Turns a text-blob draw into a DrawOpProto. The blob is carried by its integer id along with the
 * x and y origin floats, and the color is written only when non-null.
 */
package app.canvas

import app.messages.DrawOpProto
import app.messages.DrawTextBlobProto

class TextBlobOp(
    color: Int?,
    val blobId: Int,

    val originX: Float,
    val originY: Float,

) : ColoredOp(color) {

    val opType: DrawOpType = DrawOpType.DrawTextBlob

    override fun toProto(): DrawOpProto {
        val message = DrawTextBlobProto.newBuilder().apply {
            // The id, origin x and origin y are all non-null and are written on every call, so a
            // zero origin is sent explicitly.
            setBlobId(this@TextBlobOp.blobId)
            setOriginX(this@TextBlobOp.originX)
            setOriginY(this@TextBlobOp.originY)
            this@TextBlobOp.color?.let {
                setColor(it)
            }
        }.build()
        return DrawOpProto.newBuilder()
            .setTypeValue(opType.value)
            .setDrawTextBlob(message)
            .build()
    }
}
