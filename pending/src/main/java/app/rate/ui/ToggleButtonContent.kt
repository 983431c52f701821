/*
 * Switches a button's content between the submit label and a progress indicator. Two toggleButton
 * calls get canSubmit and its negation, so exactly one of them receives true. Both contents wrap
 * the same button scope and share one set of change flags.
 */
package app.rate.ui

import androidx.compose.runtime.r_2
import app.animation.ToggleButtonComponents
import app.composelambda.composableLambda
import app.ui.shared.ButtonScope

class ToggleButtonContent(
    // Shows the submit label when true, a progress indicator otherwise
    private val canSubmit: Boolean,
) : (ButtonScope, r_2, Int) -> Unit {
    override fun invoke(
        // The scope of the button
        buttonScope: ButtonScope,
        composer: r_2,
        changed: Int,
    ) {
        var dirty = changed
        // When neither 0x6 bit is set, dirty gets 0x4 if composer.O(buttonScope) returns true and
        // 0x2 otherwise; for example, changed 0 becomes 0x4 or 0x2.
        if (changed and 0x6 == 0) {
            dirty = changed or if (composer.O(buttonScope)) 0x4 else 0x2
        }
        if (composer.t(
                dirty and 0b01,
                dirty and 0b10011 != 0b10010,
            )
        ) {
            // Remembered label content
            val submitLabel = composableLambda(-158650957, SubmitLabelContent(buttonScope), composer)

            // Keeps only the 0b1110 bits of dirty and adds 0x180000, so dirty 0x4 gives 0x180004
            // for both calls.
            val changed1 = dirty and 0b1110 or 0x180000

            // Submit label, visible while canSubmit
            ToggleButtonComponents.toggleButton(
                buttonScope,
                canSubmit,
                null,
                null,
                null,
                null,
                submitLabel,
                composer,
                changed1,
                0x1e,
            )
            // Progress indicator, visible otherwise
            ToggleButtonComponents.toggleButton(
                buttonScope,
                !canSubmit,
                null,
                null,
                null,
                null,
                composableLambda(
                    -307292246,
                    ProgressIndicatorContent(buttonScope),
                    composer,
                ),
                composer,
                changed1,
                0x1e,
            )
            return
        }
        composer.H()
    }
}
