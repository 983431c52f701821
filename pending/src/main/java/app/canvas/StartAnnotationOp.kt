/*
 * Turns an annotation start marker into a DrawCommand whose startAnnotation payload holds only the
 * annotation id.
 */
package app.canvas

import app.messages.DrawCommand
import app.messages.IdWrapper

/**
 * The caller's annotationHasNoContent goes to DrawOp2, and the id read below is inherited from
 * that superclass.
 */
internal class StartAnnotationOp(
    annotationId: Int,
    annotationHasNoContent: Boolean,
) : DrawOp2(annotationId, annotationHasNoContent) {
    val kind = DrawOpType.DrawViewStartAnnotation

    override fun toProto() =
        DrawCommand
            .newBuilder()
            .also { builder ->
                OpTypeSetter.set(kind, builder)
                builder.startAnnotation =
                    IdWrapper
                        .newBuilder()
                        .setId(id)
                        .build()
            }.build()
}
