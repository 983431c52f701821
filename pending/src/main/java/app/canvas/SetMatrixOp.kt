/*
 * Records a step that sets a matrix. Its float list is placed in the SetMatrix payload of a
 * DrawCommand.
 */
package app.canvas

import app.messages.DrawCommand
import app.messages.SetMatrix

internal class SetMatrixOp(
    val matrices: ArrayList<Float>,
) : Op() {
    val kind = DrawOpType.SetMatrix

    override fun toProto() =
        DrawCommand
            .newBuilder()
            .also { builder ->
                OpTypeSetter.set(kind, builder)
                // The list goes to setMatrices unchanged, and its length is not checked here.
                builder.setMatrix =
                    SetMatrix
                        .newBuilder()
                        .setMatrices(matrices)
                        .build()
            }.build()
}
