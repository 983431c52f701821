/*
 * The constructor used fixes the behaviour: the no-argument constructor sets kind 1, and the Int
 * constructor sets kind 0 and ignores its argument.
 */
package app.restaurants.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.i3_2
import maps.ui.c3_2

class SwitchableLambda : Function2<Any?, Any?, Any?> {
    val kind: Int

    constructor() {
        kind = 1
    }

    constructor(unused: Int) {
        kind = 0
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        // Kind 0 composes DineInBanner with first as the Composer; any other kind stores second
        // into first's e field. A wrong argument type throws ClassCastException.
        when (kind) {
            0 -> {
                val composer = first as Composer
                DineInBanner(composer, i3_2.b(1))
                return Unit
            }
            else -> {
                val item = first as c3_2
                @Suppress("UNCHECKED_CAST")
                val content = second as Function1<Any?, Any?>
                item.e = content
                return Unit
            }
        }

    }
}
