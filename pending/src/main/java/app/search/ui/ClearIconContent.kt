package app.search.ui

import app.compose.lambdas.t1_2

import androidx.compose.runtime.r_2

import app.common.modifier.ClickModifiers

import com.alvora.tbapp.R

import x.n0_2

class ClearIconContent(
    val onClear: () -> Unit,
) : Function3<n0_2, r_2, Int, Unit> {
    /**
     * The animated-visibility scope is not used. Only the click wiring depends on input.
     */
    override fun invoke(AnimatedVisibility: n0_2, composer: r_2, i: Int): Unit {
        val icon = d3.d_2.a(R.drawable.ic_close_circle_filled, composer, 6)
        val onClick = onClear
        // The click lambda is rebuilt only when onClear changes, so clickable receives the same
        // instance across recompositions.
        val changed = composer.O(onClick)
        var remembered = composer.B()
        if (changed || remembered == r_2.a_2.a) {
            remembered = b1.l_2(onClick, 1)
            composer.u(remembered)
        }
        t1_2.a(icon, null, ClickModifiers.clickable(6, composer, remembered as () -> Unit, x1.j_2.a_2.a), null, null, 0.0f, null, composer, 56, 120)
        return Unit
    }
}
