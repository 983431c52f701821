/*
 * Records a save-behind step as a DrawCommand. The SaveBehind payload holds the save count and, if
 * present, the converted bounds.
 */
package app.canvas

import app.messages.DrawCommand
import app.messages.SaveBehind
import geometry.Rect2

internal class SaveBehindOp(
    val saveCount: Int,
    val bounds: Rect2?,
) : Op() {
    val kind = DrawOpType.SaveBehind

    override fun toProto() =
        DrawCommand
            .newBuilder()
            .also { builder ->
                OpTypeSetter.set(kind, builder)

                builder.saveBehind =
                    SaveBehind
                        .newBuilder()
                        .setSaveCount(saveCount)
                        .also {
                            // bounds is a val, so Kotlin smart-casts it directly, and with null
                            // bounds only saveCount is written.
                            if (bounds != null) {
                                it.bounds = bounds.toProto()
                            }
                        }.build()
            }.build()
}
