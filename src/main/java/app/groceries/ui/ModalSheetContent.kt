/*
 * Wraps a composable lambda so it can serve as a column-scoped sheet body, ignoring the column
 * scope.
 */
package app.groceries.ui

import androidx.compose.runtime.Composer

class ModalSheetContent(
    private val content: androidx.compose.runtime.internal.ComposableLambda
) : Function3<androidx.compose.foundation.layout.ColumnScope, Composer, Int, Unit> {
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    override fun invoke(
        scope: androidx.compose.foundation.layout.ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // Runs the content unless (changed and 0x11) equals 16, for example changed = 16, and the
        // composer allows skipping; the content gets 0 as its own flags.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            content.invoke(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
