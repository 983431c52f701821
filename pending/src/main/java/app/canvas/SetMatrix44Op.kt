/*
 * Records a step that sets a matrix. Its float list is placed in the SetMatrix44 payload of a
 * DrawCommand.
 */
package app.canvas

import app.messages.DrawCommand
import app.messages.SetMatrix44

internal class SetMatrix44Op(
    val matrices: ArrayList<Float>,
) : Op() {
    val kind = DrawOpType.SetMatrix44

    override fun toProto() =
        DrawCommand
            .newBuilder()
            .also { builder ->
                OpTypeSetter.set(kind, builder)
                // The list goes to setMatrices unchanged, and its length is not checked here.
                builder.setMatrix44 =
                    SetMatrix44
                        .newBuilder()
                        .setMatrices(matrices)
                        .build()
            }.build()
}
