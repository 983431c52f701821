/*
 * Emits the top of the shopping cart screen: an outer column whose box holds a header bar with an
 * info action and a clickable coupon row showing couponCode, followed by the minimum-order banner.
 * invoke builds each of the three nodes the same way: G, then a choice between w(nodeFactory) and
 * s(), then s5_2 calls that set measure policy, locals, key hash, init and modifier in that order.
 * Click lambdas come from B and are rebuilt and passed to u only when their captured values
 * change.
 */
package app.shoppingcart.compose

import app.compose.lambdas.t1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.e2_2
import androidx.compose.runtime.s5_2
import app.ui.shared.j3_2
import app.ui.shared.p3_2
import app.ui.shared.s3_2
import app.ui.shared.u2_2
import app.lambdas.yj_2
import app.ui.form2.HeaderBarsKt
import app.ui.testing.TestTagModifiers
import app.groceries.ui.ColorTokens
import uihelpers.UiHelpersKt
import app.ui.compose2.ComposeUiUtilsKt
import unnamed.NodeOutlines
import x.j0_2

class ShoppingCartContent(
    @JvmField val visible: Boolean,
    @JvmField val onInfoClick: () -> Unit,
    @JvmField val onCouponApply: (String) -> Unit,
    @JvmField val couponCode: String,
    @JvmField val missingAmount: Double?,
    @JvmField val formatter: e2_2<*>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // With changed = 2 the call gets 0 and false; with changed = 3 it gets 1 and true. A false
        // result skips all emission and calls H instead.
        if (composer.t(changed and 1, (changed and 3) != 2)) {
            val modifierCompanion = x1.j_2.a_2.a
            val columnModifier = p3_2.d(modifierCompanion, 1.0f)
            val columnPolicy = g0.z_2.a(g0.e_2.c, x1.d_2.a_2.m, composer, 0)
            val columnKeyHash = composer.n().hashCode()
            val columnLocals = composer.q()
            val columnMaterialized = x1.i_2.c(composer, columnModifier)
            val nodeFactory = x2.g_2.a_2.b_4
            // Outer column node
            if (composer.l() == null) {
                // A null from l() ends invoke with a NullPointerException before any node is
                // started; the box and row repeat this check.
                kotlin.jvm.internal.t_2.c()
                throw NullPointerException()
            }
            composer.G()
            if (composer.h()) {
                composer.w(nodeFactory)
            } else {
                composer.s()
            }
            val setMeasurePolicy = x2.g_2.a_2.f_4
            s5_2.c(composer, columnPolicy, setMeasurePolicy)
            val setLocals = x2.g_2.a_2.e_4
            s5_2.c(composer, columnLocals, setLocals)
            val setKeyHash = x2.g_2.a_2.g
            s5_2.a(composer, columnKeyHash, setKeyHash)
            val nodeInit = x2.g_2.a_2.h
            s5_2.b(composer, nodeInit)
            val setModifier = x2.g_2.a_2.d_4
            s5_2.c(composer, columnMaterialized, setModifier)
            val boxModifier = p3_2.d(modifierCompanion, 1.0f)
            val boxPolicy = g0.n_2.d(x1.d_2.a_2.a, false)
            val boxKeyHash = composer.n().hashCode()
            val boxLocals = composer.q()
            val boxMaterialized = x1.i_2.c(composer, boxModifier)
            // Box node holding the header and the coupon row
            if (composer.l() == null) {
                kotlin.jvm.internal.t_2.c()
                throw NullPointerException()
            }
            composer.G()
            if (composer.h()) {
                composer.w(nodeFactory)
            } else {
                composer.s()
            }
            s5_2.c(composer, boxPolicy, setMeasurePolicy)
            s5_2.c(composer, boxLocals, setLocals)
            // Combines the key-hash and init steps that the column performs with separate s5_2.a
            // and s5_2.b calls, keeping them between locals and modifier.
            NodeOutlines.updateKeyHashAndInit(boxKeyHash, composer, setKeyHash, composer, nodeInit)
            s5_2.c(composer, boxMaterialized, setModifier)
            val title = d3.g_2.c(composer, com.alvora.tbapp.R.string.page_shopping_cart_title)
            val titleOffset = 0f
            val onInfoClick = this.onInfoClick
            val onInfoClickChanged = composer.O(onInfoClick)
            var infoHandler = composer.B()
            val empty = Composer.Empty
            // On the first pass B returns Composer.Empty, so the lambda is built and handed to u;
            // later passes reuse it until O reports that onInfoClick changed.
            if (onInfoClickChanged || infoHandler == empty) {
                infoHandler = { onInfoClick() }
                composer.u(infoHandler)
            }
            @Suppress("UNCHECKED_CAST")
            val infoClick = infoHandler as () -> Unit
            HeaderBarsKt.HeaderBar(
                null, title, titleOffset, ComposeUiUtilsKt.headerAction(12, infoClick, false), null, null, null,
                composer, 384, 113
            )
            val alignment = x1.d_2.a_2.f
            val couponPadding = u2_2.f(g0.t_2.a.i(modifierCompanion, alignment), 16f)
            val onCouponApply = this.onCouponApply
            val onCouponApplyChanged = composer.O(onCouponApply)
            val couponCode = this.couponCode
            // `or` evaluates both sides, so O is called for couponCode even when the callback
            // already changed; a change in either rebuilds the handler.
            val couponChanged = onCouponApplyChanged or composer.O(couponCode)
            var couponHandler = composer.B()
            if (couponChanged || couponHandler == empty) {
                // The lambda captures this pass's couponCode, so a click applies the same code
                // that yj_2.b renders inside the row.
                couponHandler = { onCouponApply(couponCode) }
                composer.u(couponHandler)
            }
            @Suppress("UNCHECKED_CAST")
            val couponClick = couponHandler as () -> Unit
            // The test tag wraps the click modifier, which wraps the aligned, padded modifier, so
            // tests find the row by shoppingCartCouponTag.
            val rowModifier = TestTagModifiers.withTestTag(
                UiHelpersKt.clickModifier(0, composer, couponClick, couponPadding),
                "shoppingCartCouponTag"
            )
            val rowPolicy = j3_2.a(g0.e_2.a, x1.d_2.a_2.k, composer, 48)
            val rowKeyHash = composer.n().hashCode()
            val rowLocals = composer.q()
            val rowMaterialized = x1.i_2.c(composer, rowModifier)
            // Coupon row node
            if (composer.l() == null) {
                kotlin.jvm.internal.t_2.c()
                throw NullPointerException()
            }
            composer.G()
            if (composer.h()) {
                composer.w(nodeFactory)
            } else {
                composer.s()
            }
            s5_2.c(composer, rowPolicy, setMeasurePolicy)
            s5_2.c(composer, rowLocals, setLocals)
            NodeOutlines.updateKeyHashAndInit(rowKeyHash, composer, setKeyHash, composer, nodeInit)
            s5_2.c(composer, rowMaterialized, setModifier)
            t1_2.a(
                d3.d_2.a(com.alvora.tbapp.R.drawable.ic_checkout_coupon, composer, 6), null, null, null, null, 0.0f, null,
                composer, 56, 124
            )
            s3_2.a(composer, p3_2.q(modifierCompanion, 6f))
            yj_2.b(
                couponCode, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                UiHelpersKt.textStyle(0, 12, ColorTokens.couponText, w3.u_2.d(13)), composer, 0, 0, 131070
            )
            // These two v() calls pair with the G() calls of the row and the box, leaving the
            // banner below as a child of the outer column only.
            composer.v()
            composer.v()
            // missingAmount and formatter are captured when this instance is built; formatter must
            // hold a DecimalFormat for the banner to render.
            val minimumMessage = q1.k.b(-2067253530, MinimumOrderMessage(missingAmount, formatter), composer)
            j0_2.b(g0.d0_2.a, visible, null, null, null, null, minimumMessage, composer, 1572870, 30)
            composer.v()
        } else {
            composer.H()
        }
    }
}
