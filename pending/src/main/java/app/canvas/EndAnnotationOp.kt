/*
 * Turns an annotation end marker into a DrawCommand whose endAnnotation payload holds only the
 * annotation id.
 */
package app.canvas

import app.messages.DrawCommand
import app.messages.IdPayload

/**
 * The caller's annotationHasNoContent goes to DrawOp2, and id is inherited from that superclass.
 */
internal class EndAnnotationOp(
    annotationId: Int,
    annotationHasNoContent: Boolean,
) : DrawOp2(annotationId, annotationHasNoContent) {
    val kind = DrawOpType.DrawViewEndAnnotation
    override fun toProto() =
        DrawCommand
            .newBuilder()
            .also { builder ->
                OpTypeSetter.set(kind, builder)
                builder.endAnnotation =
                    IdPayload
                        .newBuilder()
                        .setId(id)
                        .build()
            }.build()
}
