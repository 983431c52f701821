/*
 * Builds a save step as a DrawCommand holding its type and an empty Save payload.
 */
package app.canvas

import app.messages.DrawCommand
import app.messages.Save

internal class SaveOp : Op() {
    val kind = DrawOpType.Save

    override fun toProto() =
        DrawCommand
            .newBuilder()
            .apply {
                type = kind.number
                save = Save.newBuilder().build()
            }.build()
}
