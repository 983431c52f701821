/*
 * Builds a restore step as a DrawCommand holding its type and an empty restore payload, since the
 * step carries no data.
 */
package app.canvas

import app.messages.DrawCommand
import app.messages.EmptyMessage

internal class RestoreOp : Op() {
    val kind = DrawOpType.Restore

    override fun toProto() =
        DrawCommand
            .newBuilder()
            .apply {
                type = kind.number
                restore = EmptyMessage.newBuilder().build()
            }.build()
}
