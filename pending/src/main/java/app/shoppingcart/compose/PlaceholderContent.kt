/*
 * Composable lambda that passes its rg_2 argument to sh_2.c with null and 0L for every other
 * value.
 */
package app.shoppingcart.compose

import androidx.compose.runtime.r_2
import app.lambdas.rg_2
import app.lambdas.sh_2

class PlaceholderContent : (rg_2, r_2, Int) -> Unit {
    override fun invoke(it: rg_2, composer: r_2, flags: Int) {
        var flags = flags
        if (flags and 6 == 0) {
            flags =
                flags or if (composer.O(it)) 4 else 2
        }
        // 0x13 keeps bit 0 plus bits 1 and 4; a value of 18 skips sh_2.c.
        if (composer.t(flags and 1, flags and 0x13 != 18)) {
            // flags and 0xe carries only the argument's own group along.
            sh_2.c(
                it,
                null,
                null,
                0L,
                0L,
                0L,
                0L,
                0L,
                composer,
                flags and 0xe,
                510,
            )
        } else {
            composer.H()
        }
    }
}
