package app.checkout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.a5_2
import androidx.compose.runtime.s5_2
import app.checkout.viewmodel.CheckoutStateViewModel
import ralvolor.RalvoLor
import app.ralvolor.SpacerHelpers
import app.extensions.dpToPx
import app.extensions.getSystemDisplayMetrics
import app.groceries.ui.ColorTokens
import com.alvora.tbapp.R
import app.lambdas.ha_2
import app.lambdas.re_2
import app.lambdas.yj_2

object ThreeDsFlowScreen {
    /**
     * This draws a close button, a title, a web view for url and a loading indicator. It
     * recomposes through ThreeDsFlowRestart.
     */
    @JvmStatic
    fun ThreeDsFlow(
        url: String?,
        checkoutViewModel: CheckoutStateViewModel,
        onCloseIconClicked: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val startedComposer = composer.j(1196231259)
        // Parameter bits are ORed onto changed: url in bits 1–2 (4 or 2), checkoutViewModel in
        // bits 4–5 (32 or 16), onCloseIconClicked in bits 7–8 (256 or 128).
        val dirty = changed or
            (if (startedComposer.O(url)) 4 else 2) or
            (if (startedComposer.D(checkoutViewModel)) 32 else 16) or
            (if (startedComposer.D(onCloseIconClicked)) 256 else 128)
        // Mask 0x93 is bits 0, 1, 4 and 7. The value 146 means every parameter got its lower value
        // and bit 0 is clear, which takes the else branch.
        if (startedComposer.t(dirty and 1, (dirty and 0x93) != 146)) {
            val string = d3.g_2.c(startedComposer, R.string.page_checkout_three_ds_flow_failed_error)
            var rememberedLoading = startedComposer.B()
            // It starts as true, so the indicator shows until something clears isPageLoading. The
            // state is passed to the web-view factory.
            if (rememberedLoading === Composer.Empty) {
                rememberedLoading = a5_2.g(true)
                startedComposer.u(rememberedLoading)
            }
            @Suppress("UNCHECKED_CAST")
            val isPageLoading = rememberedLoading as MutableState<Boolean>
            val verticalPadding = (dpToPx(getSystemDisplayMetrics().heightPixels) * 0.85).toFloat()
            val screenHeight = dpToPx(getSystemDisplayMetrics().heightPixels)
            val modifier = x1.j_2.a_2.a
            // Both size arguments are 85% of the converted display height. A converted height of
            // 2000 gives 1700 for each.
            val heightModifier = g0.p3_2.f((screenHeight * 0.85).toFloat(), verticalPadding, modifier)
            val spacing = 16f
            val paddedModifier = g0.u2_2.f(heightModifier, spacing)

            // outer box
            val boxPolicy = g0.n_2.d(x1.d_2.a_2.a, false)
            val boxKeyHash = startedComposer.T.hashCode()
            val boxLocalMap = startedComposer.T()
            val boxModifier = x1.i_2.c(startedComposer, paddedModifier)
            val nodeFactory = x2.g_2.a_2.b_4
            // Box, column and row each repeat the same steps in the same order: measure policy,
            // local map, key hash, then modifier.
            startedComposer.G()
            if (startedComposer.S) {
                startedComposer.w(nodeFactory)
            } else {
                startedComposer.s()
            }
            val setMeasurePolicy = x2.g_2.a_2.f_4
            s5_2.c(startedComposer, boxPolicy, setMeasurePolicy)
            val setLocalMap = x2.g_2.a_2.e_4
            s5_2.c(startedComposer, boxLocalMap, setLocalMap)
            val setKeyHash = x2.g_2.a_2.g
            s5_2.a(startedComposer, boxKeyHash, setKeyHash)
            val applyKeyHash = x2.g_2.a_2.h
            s5_2.b(startedComposer, applyKeyHash)
            val setModifier = x2.g_2.a_2.d_4
            s5_2.c(startedComposer, boxModifier, setModifier)

            // column
            val columnPolicy = g0.z_2.a(g0.e_2.c, x1.d_2.a_2.m, startedComposer, 0)
            val columnKeyHash = startedComposer.T.hashCode()
            val columnLocalMap = startedComposer.T()
            val columnModifier = x1.i_2.c(startedComposer, modifier)
            startedComposer.G()
            if (startedComposer.S) {
                startedComposer.w(nodeFactory)
            } else {
                startedComposer.s()
            }
            s5_2.c(startedComposer, columnPolicy, setMeasurePolicy)
            s5_2.c(startedComposer, columnLocalMap, setLocalMap)
            b0.p_2.a(columnKeyHash, startedComposer, setKeyHash, startedComposer, applyKeyHash)
            s5_2.c(startedComposer, columnModifier, setModifier)

            // header row
            val rowModifier = g0.p3_2.d(modifier, 1.0f)
            val centerVertically = x1.d_2.a_2.k
            val rowPolicy = g0.j3_2.a(g0.e_2.a, centerVertically, startedComposer, 48)
            val rowKeyHash = startedComposer.T.hashCode()
            val rowLocalMap = startedComposer.T()
            val rowNodeModifier = x1.i_2.c(startedComposer, rowModifier)
            startedComposer.G()
            if (startedComposer.S) {
                startedComposer.w(nodeFactory)
            } else {
                startedComposer.s()
            }
            s5_2.c(startedComposer, rowPolicy, setMeasurePolicy)
            s5_2.c(startedComposer, rowLocalMap, setLocalMap)
            b0.p_2.a(rowKeyHash, startedComposer, setKeyHash, startedComposer, applyKeyHash)
            s5_2.c(startedComposer, rowNodeModifier, setModifier)
            val closeIcon = d3.d_2.a(R.drawable.ic_close_icon, startedComposer, 6)
            // These are bits 7–8 of dirty. A value of 256 means onCloseIconClicked was reported by
            // D.
            val closeCallbackFlags = dirty and 0x380
            val closeCallbackChanged = closeCallbackFlags == 256
            var onCloseClick = startedComposer.B()
            // A new click lambda is built only when the callback bits read 256 or nothing is
            // stored yet.
            if (closeCallbackChanged || onCloseClick === Composer.Empty) {
                onCloseClick = CloseIconClickLambda(onCloseIconClicked)
                startedComposer.u(onCloseClick)
            }
            ha_2.a(
                closeIcon,
                null,
                RalvoLor.noRippleClickable(6, startedComposer, onCloseClick as Function0<*>, modifier),
                0L,
                startedComposer,
                56,
                8,
            )
            g0.s3_2.a(startedComposer, g0.p3_2.q(modifier, spacing))
            yj_2.b(
                d3.g_2.c(startedComposer, R.string.page_checkout_three_ds_flow_title), null, 0L, 0L, null, 0L, null,
                null, 0L, 0, false, 0, 0, null,
                RalvoLor.textStyle(0, 12, ColorTokens.textPrimary, w3.u_2.d(20)),
                startedComposer, 0, 0, 131070,
            )
            // The three Y(true) calls match the three G() calls in reverse order: row, then
            // column, then box.
            startedComposer.Y(true)

            // web view
            val webViewModifier = SpacerHelpers.addSpacer(modifier, 24f, startedComposer, modifier, 1.0f)
            // The factory depends on the view model, the callback and the error string, never on
            // url. A new url alone keeps the same factory.
            val factoryChanged = startedComposer.D(checkoutViewModel) or
                (closeCallbackFlags == 256) or
                startedComposer.O(string)
            var factory = startedComposer.B()
            if (factoryChanged || factory === Composer.Empty) {
                factory = ThreeDsWebViewFactory(checkoutViewModel, string, onCloseIconClicked, isPageLoading)
                startedComposer.u(factory)
            }
            // Bits 1–3 equal 4 only when O(url) reported it. In that case a new
            // ThreeDsWebViewUpdate carries the url.
            val urlChanged = (dirty and 0xe) == 4
            var update = startedComposer.B()
            if (urlChanged || update === Composer.Empty) {
                update = ThreeDsWebViewUpdate(url)
                startedComposer.u(update)
            }
            z3.e_2.a(factory as Function1<*, *>, webViewModifier, update as Function1<*, *>, startedComposer, 48, 0)
            startedComposer.Y(true)

            // loading indicator
            if (isPageLoading.value) {
                // Each branch has its own key and ends with Y(false). That keeps the nesting
                // balanced whichever branch runs.
                startedComposer.P(2094294524)
                val indicatorColor = ColorTokens.primary
                val indicatorModifier = g0.p3_2.m(modifier, 35f)
                val center = x1.d_2.a_2.e
                re_2.a(g0.t_2.a.i(indicatorModifier, center), indicatorColor, 0.0f, 0L, 0, 0.0f, startedComposer, 48, 60)
                startedComposer.Y(false)
            } else {
                startedComposer.P(2094493761)
                startedComposer.Y(false)
            }
            startedComposer.Y(true)
        } else {
            startedComposer.H()
        }
        val scope = startedComposer.a0()
        if (scope != null) {
            // This stores the original changed, not dirty, so the next run recomputes the
            // parameter bits.
            scope.d = ThreeDsFlowRestart(url, checkoutViewModel, onCloseIconClicked, changed)
        }
    }
}
