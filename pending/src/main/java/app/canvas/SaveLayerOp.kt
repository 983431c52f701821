/*
 * Records a layer save with up to four optional settings: bounds, flags, backdrop colour and
 * colour. It places them in a SaveLayer payload of a DrawCommand.
 */
package app.canvas

import app.messages.DrawCommand
import app.messages.SaveLayer
import geometry.Rect2

internal class SaveLayerOp(
    val bounds: Rect2?,
    val flags: Int?,
    val backdropColor: Int?,
    color: Int?,
) : ColoredOp(color) {
    val kind = DrawOpType.SaveLayer

    override fun toProto() =
        DrawCommand
            .newBuilder()
            .also { builder ->
                builder.saveLayer =
                    SaveLayer
                        .newBuilder()
                        .also {
                            // Each optional field is written only when it is non-null. For
                            // example, bounds null and flags 3 give a payload with just flags set.
                            if (bounds != null) {
                                it.bounds = bounds.toProto()
                            }
                            if (flags != null) {
                                it.flags = flags
                            }
                            if (backdropColor != null) {
                                it.backdropColor = backdropColor
                            }
                            // color is a var, so it is copied to a local before the null check to
                            // allow the smart cast.
                            val color = this.color
                            if (color != null) {
                                it.color = color
                            }
                        }.build()
                // Here OpTypeSetter is called after the saveLayer payload is attached.
                OpTypeSetter.set(kind, builder)
            }.build()
}
