/*
 * Turns an annotation marker into a DrawCommand whose contentStartAnnotation payload holds only
 * the annotation id.
 */
package app.canvas

import app.messages.DrawCommand
import app.messages.IdMessage2

/**
 * Always passes true to DrawOp2, and the id read below is inherited from that superclass.
 */
internal class ContentStartAnnotationOp(
    annotationId: Int,
) : DrawOp2(annotationId, true) {
    val kind = DrawOpType.DrawViewContentStartAnnotation
    override fun toProto() =
        DrawCommand
            .newBuilder()
            .also { builder ->
                OpTypeSetter.set(kind, builder)
                builder.contentStartAnnotation =
                    IdMessage2
                        .newBuilder()
                        .setId(id)
                        .build()
            }.build()
}
