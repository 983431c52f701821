/*
 * Records a matrix concatenation step. Its float list is placed in the Concat payload of a
 * DrawCommand.
 */
package app.canvas

import app.messages.Concat
import app.messages.DrawCommand

internal class ConcatOp(
    val matrices: ArrayList<Float>,
) : Op() {
    val kind = DrawOpType.Concat

    override fun toProto() =
        DrawCommand
            .newBuilder()
            .also { builder ->
                OpTypeSetter.set(kind, builder)
                // The list goes to setMatrices unchanged, and nothing here checks its length.
                builder.concat =
                    Concat
                        .newBuilder()
                        .setMatrices(matrices)
                        .build()
            }.build()
}
