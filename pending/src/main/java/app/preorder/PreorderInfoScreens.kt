package app.preorder

import app.compose.lambdas.p_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.s5_2
import app.draggable.a6_2
import app.draggable.d3_2
import app.draggable.z2_2
import com.alvora.tbapp.features.restaurants.list.network.PoolGroupDetails
import sdk.init.a2_2
import sdk.init.x0_2
import app.ui.shared.j3_2
import app.ui.shared.p3_2
import app.ui.shared.u2_2
import q1.k

object PreorderInfoScreens {

    @JvmStatic
    fun PreorderInfoPage(onBackPressed: () -> Unit, poolGroupDetails: PoolGroupDetails, composer: r_2, changed: Int) {
        val pageComposer = composer.j(861854398)
        // D on onBackPressed adds 4 or 2, and O on poolGroupDetails adds 32 or 16. Both are ORed
        // with the caller's flags and feed the 0x13 skip check.
        val dirty = (if (pageComposer.D(onBackPressed)) 4 else 2) or changed or (if (pageComposer.O(poolGroupDetails)) 32 else 16)
        if (pageComposer.t(dirty and 1, (dirty and 0x13) != 18)) {
            a6_2.a(
                null,
                null,
                k.b(-1672021351, z2_2(onBackPressed, 1), pageComposer),
                null,
                null,
                null,
                0,
                false,
                null,
                0f,
                0L,
                0L,
                0L,
                0L,
                0L,
                k.b(-1930454592, PreorderInfoContent(poolGroupDetails), pageComposer),
                pageComposer,
                384,
                131067
            )
        } else {
            pageComposer.H()
        }
        // The scope stores the original arguments and the caller's changed value, not dirty.
        val scope = pageComposer.a0()
        if (scope != null) {
            scope.d = PreorderInfoPageUpdate(onBackPressed, poolGroupDetails, changed)
        }
    }

    @JvmStatic
    fun BackButton(onBackPressed: () -> Unit, composer: r_2, changed: Int) {
        val buttonComposer = composer.j(-714830213)
        // Only onBackPressed is tracked. Its bits in 0xe later decide whether the click handler is
        // rebuilt.
        val dirty = (if (buttonComposer.D(onBackPressed)) 4 else 2) or changed
        if (buttonComposer.t(dirty and 1, (dirty and 3) != 2)) {
            val arrangement = g0.e_2.a
            val modifier = x1.j_2.a_2.a
            val rowModifier = u2_2.f(p3_2.e(p_2.b(p3_2.d(modifier, 1f), x0_2.f, a2_2.a), 64f), 16f)
            val measurePolicy = j3_2.a(arrangement, x1.d_2.a_2.k, buttonComposer, 54)
            val compositeKeyHash = buttonComposer.T.hashCode()
            val localMap = buttonComposer.T()
            val materializedModifier = x1.i_2.c(buttonComposer, rowModifier)
            val nodeFactory = x2.g_2.a_2.b_4
            buttonComposer.G()
            if (buttonComposer.S) {
                buttonComposer.w(nodeFactory)
            } else {
                buttonComposer.s()
            }
            s5_2.c(buttonComposer, measurePolicy, x2.g_2.a_2.f_4)
            s5_2.c(buttonComposer, localMap, x2.g_2.a_2.e_4)
            s5_2.a(buttonComposer, compositeKeyHash, x2.g_2.a_2.g)
            s5_2.b(buttonComposer, x2.g_2.a_2.h)
            s5_2.c(buttonComposer, materializedModifier, x2.g_2.a_2.d_4)
            // The click handler is remembered and only recreated when the callback changes.
            val callbackChanged = (dirty and 0xe) == 4
            var onClick = buttonComposer.B()
            // A new handler is also created when B returns r_2.a_2.a, which this code treats as
            // nothing stored yet.
            if (callbackChanged || onClick == r_2.a_2.a) {
                onClick = BackClickHandler(onBackPressed, 0)
                buttonComposer.u(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            d3_2.a(24624, buttonComposer, onClick as () -> Unit, p3_2.m(modifier, 32f), false)
            // Y(true) closes the row opened by G.
            buttonComposer.Y(true)
        } else {
            buttonComposer.H()
        }
        // The scope receives the original callback and the caller's changed value.
        val scope = buttonComposer.a0()
        if (scope != null) {
            scope.d = BackButtonUpdate(onBackPressed, changed)
        }
    }
}
