/*
 * Loads the ic_baseline_remove_circle_24 drawable through d3.d_2.a and passes it to t1_2.a,
 * together with a modifier from ac0.j_2.e that carries an IconClickAction wrapping onAddClick. The
 * IconClickAction is stored in composer and read back on later calls.
 */
package app.ui.compose

import app.compose.lambdas.t1_2

import x.n0_2

class ActionContent(private val onAddClick: () -> Unit) : (n0_2, androidx.compose.runtime.r_2, Int) -> Unit {
    override fun invoke(scope: n0_2, composer: androidx.compose.runtime.r_2, other: Int) {
        val painter = d3.d_2.a(com.alvora.tbapp.R.drawable.ic_baseline_remove_circle_24, composer, 6)
        val changed = composer.O(onAddClick)
        var onClick = composer.B()
        // A new IconClickAction is built and stored with u only when composer.O(onAddClick) is
        // true or B returned the r_2.a_2.a marker; otherwise the object B returned is used as it
        // is.
        if (changed || onClick == androidx.compose.runtime.r_2.a_2.a) {
            onClick = IconClickAction(onAddClick, 0)
            composer.u(onClick)
        }

        t1_2.a(painter, null, ac0.j_2.e(6, composer, onClick as () -> Unit, x1.j_2.a_2.a), null, null, 0.0f, null, composer, 56, 120)
    }
}
