/*
 * Forwards scope to lb.b0_2.c with fixed arguments, ignores state, and derives the flags it passes
 * on from value.
 */
package restaurant.menu.compose

import androidx.compose.runtime.Composer

class ErrorImageContent : Function4<lb.e0_2, lb.d_2.a_2.d_3, Composer, Int, Unit> {
    override fun invoke(scope: lb.e0_2, state: lb.d_2.a_2.d_3, composer: Composer, value: Int) {
        var flags = value
        // If neither the 2 bit nor the 4 bit is set, composer.O(scope) adds 4 when true or 2 when
        // false. For example, value 0 becomes 4 or 2.
        if ((flags and 6) == 0) {
            flags = flags or if (composer.O(scope)) 4 else 2
        }
        if (composer.t(flags and 1, (flags and 0x83) != 130)) {
            lb.b0_2.c(scope, null, null, null, null, v2.j_2.a_2.a, 0.0f, null, false, composer, flags and 0xe or 0x30000, 239)
        } else {
            composer.H()
        }
    }
}
