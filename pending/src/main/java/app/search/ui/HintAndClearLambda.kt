/*
 * Routes a two-argument call to one of three unrelated bodies chosen by kind: kind 0 hands j0_2.f
 * a non-empty-query flag and a ClearIconContent built on onClear, kind 1 stores a hint on the
 * prepend or append side, and any other kind passes state and content to g1_2.a. state, callback
 * and both arguments are cast differently in each branch, so a kind paired with values of the
 * wrong types throws ClassCastException.
 */
package app.search.ui

import androidx.compose.runtime.i3_2
import androidx.compose.runtime.Composer

import k9.g0_2
import k9.o2_2
import k9.z_2

import maps.ui.g1_2

import x.j0_2

class HintAndClearLambda(
    val kind: Int,
    val state: Any?,
    val callback: Any?,
) : Function2<Any?, Any?, Any?> {

    // Restart lambda: always takes the last branch.
    constructor(kind: Int, state: Any?, content: Function3<*, *, *, *>) : this(2, state, content)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val query = state as String
                val onClear = callback as () -> Unit
                val composer = p1 as Composer
                val i = p2 as Int
                if (composer.t(i and 1, (i and 3) != 2)) {
                    j0_2.f(query.length > 0, null, null, null, null, q1.k.b(-953071541, ClearIconContent(onClear), composer), composer, 0x30000, 30)
                } else {
                    composer.H()
                }
                return Unit
            }
            1 -> {
                val loadType = state as g0_2
                val hint = callback as o2_2?
                val prependHint = p1 as z_2.a_2
                val appendHint = p2 as z_2.a_2
                // Any load type other than PREPEND writes to appendHint.
                if (loadType == g0_2.PREPEND) {
                    prependHint.a = hint
                    // The hint field is set even when the hint is null, but b.a runs only for a
                    // non-null hint.
                    if (hint != null) prependHint.b.a(hint)
                } else {
                    appendHint.a = hint
                    if (hint != null) appendHint.b.a(hint)
                }
                return Unit
            }
            else -> {
                val content = callback as Function3<*, *, *, *>
                val composer = p1 as Composer
                val changed = i3_2.b(1)
                g1_2.a(state, content, composer, changed)
                return Unit
            }
        }
    }
}
