package app.groceries.ui

import androidx.compose.runtime.Composer

class ModalSheetContent(
    private val content: q1.j_2
) : Function3<g0.c0_2, Composer, Int, Unit> {
    override fun invoke(
        scope: g0.c0_2,
        composer: Composer,
        changed: Int
    ) {
        // Runs the content unless the flags masked with 0x11 equal 16. The content gets 0 as its
        // change flags, and the scope is unused.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            content.invoke(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
