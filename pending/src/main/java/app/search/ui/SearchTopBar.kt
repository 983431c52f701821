package app.search.ui

import app.compose.lambdas.t1_2

import androidx.compose.runtime.r_2
import androidx.compose.runtime.s5_2

import app.common.modifier.ClickModifiers

import com.alvora.tbapp.R

import app.ui.shared.c2_2
import app.ui.shared.j3_2
import app.ui.shared.p3_2
import app.ui.shared.q4_2
import app.ui.shared.s3_2
import app.ui.shared.u2_2

class SearchTopBar(
    val onBack: () -> Unit,
    val title: String,
    val hint: String,
    val onQueryChange: Function1<String, Unit>,
    val onTrailing: () -> Unit,
) : Function2<r_2, Int, Unit> {
    override fun invoke(composer: r_2, i: Int): Unit {
        // Skips the whole row when nothing has changed and skipping is allowed.
        if (composer.t(i and 1, (i and 3) != 2)) {
            val modifierCompanion = x1.j_2.a_2.a
            // The same 16 is used in the row padding and as the gap between the back icon and the
            // field.
            val spacing = 16f
            val modifier = q4_2.d(u2_2.g(12f, spacing, p3_2.d(modifierCompanion, 1.0f)))
            val boxMeasurePolicy = j3_2.a(g0.e_2.a, x1.d_2.a_2.k, composer, 48)
            val parentComposition = composer.n().hashCode()
            val parentContext = composer.q()
            val appliedModifier = x1.i_2.c(composer, modifier)
            val f = x2.g_2.a_2.b_4
            // Emitting a node requires an applier. Without one, composition stops with a
            // NullPointerException.
            if (composer.l() == null) {
                kotlin.jvm.internal.t_2.c()
                throw NullPointerException()
            }
            // Emits the row node and sets its measure policy, locals and modifier.
            composer.G()
            // The row node is created with f only while inserting. Otherwise the existing node is
            // reused.
            if (composer.h()) {
                composer.w(f)
            } else {
                composer.s()
            }
            s5_2.c(composer, boxMeasurePolicy, x2.g_2.a_2.f_4)
            s5_2.c(composer, parentContext, x2.g_2.a_2.e_4)
            s5_2.a(composer, parentComposition, x2.g_2.a_2.g)
            s5_2.b(composer, x2.g_2.a_2.h)
            s5_2.c(composer, appliedModifier, x2.g_2.a_2.d_4)
            val icon = d3.d_2.a(R.drawable.ic_arrow_left, composer, 6)
            val onClick = onBack
            // The back click wrapper is rebuilt only when onBack changes, so clickable receives a
            // stable lambda.
            val changed = composer.O(onClick)
            var remembered = composer.B()
            if (changed || remembered == r_2.a_2.a) {
                remembered = BackClickLambda(onClick)
                composer.u(remembered)
            }
            t1_2.a(icon, null, ClickModifiers.clickable(6, composer, remembered as () -> Unit, modifierCompanion), null, null, 0.0f, null, composer, 56, 120)
            s3_2.a(composer, p3_2.q(modifierCompanion, spacing))
            // A constant weight of 1.0 always passes this check.
            if (!(1.0f > 0.0)) {
                h0.a_2.a("invalid weight; must be greater than zero")
            }
            // The field gets a weight of 1.0, so it fills the width left after the icon and gap.
            SearchDineInExperienceTextField(c2_2(1.0f, true), title, hint, onQueryChange, onTrailing, composer, 0)
            // Closes the row node opened by G().
            composer.v()
        } else {
            composer.H()
        }
        return Unit
    }
}
