/*
 * Records a matrix concatenation step. Its float list is placed in the Concat44 payload of a
 * DrawCommand.
 */
package app.canvas

import app.messages.Concat44
import app.messages.DrawCommand

internal class Concat44Op(
    val matrices: ArrayList<Float>,
) : Op() {
    val kind = DrawOpType.Concat44

    override fun toProto() =
        DrawCommand
            .newBuilder()
            .also { builder ->
                OpTypeSetter.set(kind, builder)
                // The list goes to setMatrices unchanged, and nothing here checks its length.
                builder.concat44 =
                    Concat44
                        .newBuilder()
                        .setMatrices(matrices)
                        .build()
            }.build()
}
