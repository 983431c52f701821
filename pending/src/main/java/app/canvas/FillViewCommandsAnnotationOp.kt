/*
 * Turns an annotation marker into a DrawCommand whose fillViewCommandsAnnotation payload holds
 * only the annotation id.
 */
package app.canvas

import app.messages.DrawCommand
import app.messages.IdMessage3

/**
 * Always passes true to DrawOp2, and the id read below is inherited from that superclass.
 */
internal class FillViewCommandsAnnotationOp(
    annotationId: Int,
) : DrawOp2(annotationId, true) {
    val kind = DrawOpType.FillViewCommandsAnnotation
    override fun toProto() =
        DrawCommand
            .newBuilder()
            .also { builder ->
                OpTypeSetter.set(kind, builder)
                builder.fillViewCommandsAnnotation =
                    IdMessage3
                        .newBuilder()
                        .setId(id)
                        .build()
            }.build()
}
