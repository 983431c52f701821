/*
 * Renders one preview argument inside a layout node. PreviewContentLambda is a three-parameter
 * function object. Its invoke first adjusts the changed flags. It then either emits the node and
 * passes label, source and the argument chosen by indexState to PreviewContent.invokeComposable,
 * or calls composer.H().
 */
package app.ui.preview

import androidx.compose.runtime.c2_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.s5_2
import androidx.compose.ui.tooling.PreviewActivity
import app.ui.shared.n_2
import app.ui.shared.u2_2
import app.ui.shared.x2_2
import kotlin.jvm.internal.t_2
import x1.d_2
import x1.i_2
import x1.j_2
import x2.g_2

/**
 * The args array is indexed by indexState.intValue each time the content runs. That value must
 * therefore stay within the array's bounds, or an ArrayIndexOutOfBoundsException is thrown.
 */
class PreviewContentLambda(
    val label: String,
    val source: String,
    val args: Array<Any?>,
    val indexState: c2_2,
) : (x2_2, r_2, Int) -> Unit {

    override fun invoke(
        box: x2_2,
        composer: r_2,
        changed: Int
    ) {
        var changed = changed
        PreviewActivity.b
        // The flag bits under mask 6 start at zero, and this step sets them to 4 or 2 depending on
        // composer.O(box). For example, changed=0 with O false gives changed=2. Then 2 and 0x13 is
        // 2, which is not 18, so true is passed to composer.t.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.O(box)) 4 else 2
        }
        if (composer.t(changed and 1, (changed and 0x13) != 18)) {
            // Emits a layout node for the padded content and invokes the selected preview inside it.
            val modifier = u2_2.e(j_2.a_2.a, box)
            val measurePolicy = n_2.d(d_2.a_2.a, false)
            val compositeKeyHash = composer.n().hashCode()
            val localMap = composer.q()
            val materializedModifier = i_2.c(composer, modifier)
            val nodeFactory = g_2.a_2.b_4
            // When composer.l() returns null, t_2.c() runs and a NullPointerException is thrown,
            // so no node is emitted.
            if (composer.l() == null) {
                t_2.c()
                throw NullPointerException()
            }
            composer.G()
            if (composer.h()) {
                composer.w(nodeFactory)
            } else {
                composer.s()
            }
            s5_2.c(composer, measurePolicy, g_2.a_2.f_4)
            s5_2.c(composer, localMap, g_2.a_2.e_4)
            s5_2.a(composer, compositeKeyHash, g_2.a_2.g)
            s5_2.b(composer, g_2.a_2.h)
            s5_2.c(composer, materializedModifier, g_2.a_2.d_4)
            // The argument is read from args here, during emission, using the current intValue of
            // indexState.
            PreviewContent.invokeComposable(label, source, composer, args[indexState.intValue])
            composer.v()
        } else {
            composer.H()
        }
    }
}
