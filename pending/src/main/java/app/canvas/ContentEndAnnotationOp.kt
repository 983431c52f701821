/*
 * Turns an annotation marker into a DrawCommand whose contentEndAnnotation payload holds only the
 * annotation id.
 */
package app.canvas

import app.messages.DrawCommand
import app.messages.IdMessage

/**
 * Always passes true to DrawOp2, and the id read below is inherited from that superclass.
 */
internal class ContentEndAnnotationOp(
    annotationId: Int,
) : DrawOp2(annotationId, true) {
    val kind = DrawOpType.DrawViewContentEndAnnotation
    override fun toProto() =
        DrawCommand
            .newBuilder()
            .also { builder ->
                OpTypeSetter.set(kind, builder)
                builder.contentEndAnnotation =
                    IdMessage
                        .newBuilder()
                        .setId(id)
                        .build()
            }.build()
}
