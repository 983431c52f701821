/*
 * Runs one of two composable bodies chosen by kind. Kind 0 shows a selector item for a
 * SelectorState, and kind 1 shows a screen for a ScreenModel.
 */
package app.draggable

import androidx.compose.runtime.Composer
import screen.ScreenContent
import screen.ScreenModel

class KindPayloadContent private constructor(
    val kind: Int,
    val payload: Any?,
) : Function2<Composer, Int, Unit> {

    constructor(state: SelectorState?) : this(0, state)

    constructor(model: ScreenModel, flags: Int) : this(1, model)

    override fun invoke(p0: Composer, p1: Int) {
        when (kind) {
            0 -> {
                // The selector state must be non-null by the time the body runs, because the !!
                // below throws on null.
                val state = payload as SelectorState?
                if (p0.t(p1 and 0x1, (p1 and 0x3) != 0x2)) {
                    SelectorContents.item.invoke(state!!, p0, 0)
                } else {
                    p0.skipToGroupEnd()
                }
            }
            else -> {
                val model = payload as ScreenModel
                // The ScreenModel branch always calls the screen content, with no skip check of
                // its own.
                ScreenContent.content(model, p0, androidx.compose.runtime.i3_2.b(1))
            }
        }
    }
}
