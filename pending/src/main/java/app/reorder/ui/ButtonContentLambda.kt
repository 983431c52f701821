/*
 * Fills a button scope with two j0_2.c calls, one wrapping a text lambda and one an icon lambda.
 * They get opposite Boolean flags, so exactly one call receives true. Both calls share one flag
 * word, and when composer.t returns false only composer.H runs.
 */
package app.reorder.ui

import androidx.compose.runtime.r_2
import app.ui.shared.m3_2
import q1.k
import x.j0_2

// Shows the reorder text while isPrimary is set and the icon otherwise.
class ButtonContentLambda(
    val isPrimary: Boolean
) : (m3_2, r_2, Int) -> Unit {

    override fun invoke(
        buttonScope: m3_2,
        composer: r_2,
        changed: Int
    ) {
        var _changed = changed
        // When the bits under mask 6 are empty, 4 or 2 is added depending on
        // composer.O(buttonScope).
        if ((changed and 6) == 0) {
            _changed = _changed or if (composer.O(buttonScope)) 4 else 2
        }
        // The second argument is false only when the bits under 0x13 equal 18: _changed = 18 gives
        // false, while 19 gives true because 19 & 0x13 = 19.
        if (composer.t(_changed and 1, (_changed and 0x13) != 18)) {
            val textContent = k.b(
                -133345008,
                ReorderTextLambda(buttonScope),
                composer
            )
            // Keeps bits 0xe of _changed and adds 0x180000, so _changed = 4 gives 0x180004.
            val flags = _changed and 0xe or 0x180000
            j0_2.c(
                buttonScope,
                isPrimary,
                null,
                null,
                null,
                null,
                textContent,
                composer,
                flags,
                30
            )
            j0_2.c(
                buttonScope,
                !isPrimary,
                null,
                null,
                null,
                null,
                k.b(
                    -1044113977,
                    ReorderIconLambda(buttonScope),
                    composer
                ),
                composer,
                flags,
                30
            )
        } else {
            composer.H()
        }
    }
}
