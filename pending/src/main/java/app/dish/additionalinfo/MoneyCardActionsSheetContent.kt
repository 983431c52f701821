/*
 * Renders the body of the money card actions sheet in one of two ways chosen by
 * showMoneyCardSheet. When it is true, only MoneyCardSheetBody is drawn with a dismiss callback
 * and the method returns. Otherwise it builds a column nested with a title row and a 32-sized
 * close box, then a divider and ActionsListContent composed with a value built from w3.r_2.Rtl.
 * Both dismiss paths wrap the same onDismissMoneyCardSheet, and each layout node is opened and
 * closed in strict nesting order.
 */
package app.dish.additionalinfo

import ComposeNodeHelper
import app.compose.lambdas.p_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.n0_2
import androidx.compose.runtime.s5_2
import callbacks.CallbackLambda
import com.alvora.tbapp.R
import ralvolor.RalvoLor
import app.ui.shared.c0_2
import app.ui.shared.c2_2
import app.ui.shared.j3_2
import app.ui.shared.p3_2
import app.ui.shared.u2_2
import app.ui.shared.z_2
import app.lambdas.a8_2
import app.lambdas.ha_2
import app.lambdas.yj_2
import kotlin.jvm.internal.t_2
import theme.AppColors
import platformview.w1_2

class MoneyCardActionsSheetContent(
    @JvmField val sheetWindowHeightPx: Float,
    @JvmField val title: String,
    @JvmField val onDismissMoneyCardSheet: () -> Unit,
    @JvmField val showMoneyCardSheet: MutableState<Boolean>,
    @JvmField val sheetHeightDp: MutableState<w3.g_2>,
    @JvmField val currentLayoutDirection: w3.r_2,
    @JvmField val onFirstAction: MutableState<*>,
    @JvmField val onSecondAction: MutableState<*>,
) : (c0_2, Composer, Int) -> Unit {

    override fun invoke(bottomSheetScope: c0_2, composer: Composer, changed: Int) {
        // The second argument is false only when bit 4 of changed is set and bit 0 is clear:
        // changed = 16 gives false, changed = 17 gives true, and a false result leads to
        // composer.H() in the else branch.
        if (composer.t(changed and 1, (changed and 0x11) != 16)) {
            val showBody = showMoneyCardSheet.value
            val sheetTitle = title
            val onDismiss = onDismissMoneyCardSheet
            // This value is compared by identity with what composer.B() returns, so a callback is
            // built when nothing has been stored yet.
            val empty = Composer.a_2.a
            if (showBody) {
                // Each showBody branch opens with its own integer key passed to P and closes with
                // J, so the two branches never share a key.
                composer.P(1246970371)
                val dismissChanged = composer.O(onDismiss)
                var dismissAction = composer.B()
                // A new CallbackLambda is created and stored with composer.u only when composer.O
                // reports onDismiss changed or nothing is stored yet; otherwise the stored one is
                // reused.
                if (dismissChanged || dismissAction === empty) {
                    dismissAction = CallbackLambda(onDismiss, 2)
                    composer.u(dismissAction)
                }
                @Suppress("UNCHECKED_CAST")
                MoneyCardSheetBody(sheetWindowHeightPx, sheetTitle, dismissAction as () -> Unit, composer, 0)
                composer.J()
                // Returning here means the column below is only emitted when showBody is false.
                return
            }
            composer.P(1247127014)
            composer.J()
            // The height read from sheetHeightDp is passed with modifierCompanion to p3_2.e, and
            // the result goes to p3_2.d with 1.0f.
            val height = sheetHeightDp.value.a
            val modifierCompanion = x1.j_2.a_2.a
            val sheetModifier = p3_2.d(p3_2.e(modifierCompanion, height), 1.0f)
            val horizontalPadding = 16f
            val columnModifier = u2_2.j(sheetModifier, 0.0f, 8f, 0.0f, horizontalPadding, 5)
            val columnPolicy = z_2.a(g0.e_2.c, x1.d_2.a_2.m, composer, 0)
            val columnKeyHash = composer.n().hashCode()
            val columnLocalMap = composer.q()
            val columnMaterialized = x1.i_2.c(composer, columnModifier)
            val nodeFactory = x2.g_2.a_2.b_4
            // If composer.l() is null, a NullPointerException is thrown before any node is
            // emitted; the row and box below repeat this guard.
            if (composer.l() == null) {
                t_2.c()
                throw NullPointerException()
            }
            composer.G()
            // composer.h() chooses between composer.w(nodeFactory) and composer.s(); the column,
            // row and box all share the same nodeFactory and setters.
            if (composer.h()) {
                composer.w(nodeFactory)
            } else {
                composer.s()
            }
            val setMeasurePolicy = x2.g_2.a_2.f_4
            // The setters run in a fixed order: measure policy, local map, key hash, init node,
            // then modifier. The row and box keep this order through
            // ComposeNodeHelper.setCompositeKeyHash, which receives both the key hash setter and
            // initNode.
            s5_2.c(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = x2.g_2.a_2.e_4
            s5_2.c(composer, columnLocalMap, setLocalMap)
            val setKeyHash = x2.g_2.a_2.g
            s5_2.a(composer, columnKeyHash, setKeyHash)
            val initNode = x2.g_2.a_2.h
            s5_2.b(composer, initNode)
            val setModifier = x2.g_2.a_2.d_4
            s5_2.c(composer, columnMaterialized, setModifier)

            // Title row with a close button.
            val rowModifier = u2_2.h(p3_2.d(modifierCompanion, 1.0f), horizontalPadding, 0.0f, 2)
            val rowPolicy = j3_2.a(g0.e_2.a, x1.d_2.a_2.k, composer, 48)
            val rowKeyHash = composer.n().hashCode()
            val rowLocalMap = composer.q()
            val rowMaterialized = x1.i_2.c(composer, rowModifier)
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
            s5_2.c(composer, rowPolicy, setMeasurePolicy)
            s5_2.c(composer, rowLocalMap, setLocalMap)
            ComposeNodeHelper.setCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer, initNode)
            s5_2.c(composer, rowMaterialized, setModifier)
            val titleStyle = RalvoLor.textStyle(0, 12, AppColors.sheetTitleText, w3.u_2.d(18))
            if (!(1.0f > 0.0)) {
                h0.a_2.a("invalid weight; must be greater than zero")
            }
            yj_2.b(
                sheetTitle, c2_2(1.0f, true), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                titleStyle, composer, 0, 0, 131068
            )
            // The circle shape is used both for b2.j_2.a on the 32-sized modifier and for the
            // closeButtonBackground fill, so the clip and the fill match.
            val closeSize = p3_2.m(modifierCompanion, 32f)
            val circleShape = o0.h_2.a
            val closeModifier = p_2.b(b2.j_2.a(closeSize, circleShape), AppColors.closeButtonBackground, circleShape)
            val closeChanged = composer.O(onDismiss)
            var closeAction = composer.B()
            // This is the same create-or-reuse rule used for dismissAction, but it uses a
            // different wrapper class with argument 3 around the same onDismiss.
            if (closeChanged || closeAction === empty) {
                closeAction = io.intercom.android.sdk.identity.c_2(onDismiss, 3)
                composer.u(closeAction)
            }
            @Suppress("UNCHECKED_CAST")
            val clickableModifier = RalvoLor.clickable(0, composer, closeAction as () -> Unit, closeModifier)
            val boxPolicy = g0.n_2.d(x1.d_2.a_2.e, false)
            val boxKeyHash = composer.n().hashCode()
            val boxLocalMap = composer.q()
            val boxMaterialized = x1.i_2.c(composer, clickableModifier)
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
            s5_2.c(composer, boxPolicy, setMeasurePolicy)
            s5_2.c(composer, boxLocalMap, setLocalMap)
            ComposeNodeHelper.setCompositeKeyHash(boxKeyHash, composer, setKeyHash, composer, initNode)
            s5_2.c(composer, boxMaterialized, setModifier)
            ha_2.a(d3.d_2.a(R.drawable.ic_close_pie, composer, 6), null, null, 0L, composer, 56, 12)
            // These two calls close the box and then the row, in the reverse order of opening; the
            // last composer.v() below closes the column.
            composer.v()
            composer.v()
            // The divider uses thickness 1f and AppColors.divider, and u2_2.j is given the values
            // 16 and 24 with mask 5.
            a8_2.a(u2_2.j(modifierCompanion, 0.0f, horizontalPadding, 0.0f, 24f, 5), 1f, AppColors.divider, composer, 438, 0)
            // currentLayoutDirection is handed to ActionsListContent itself, separately from the
            // value built from w3.r_2.Rtl.
            n0_2.a(
                w1_2.n_3.a(w3.r_2.Rtl),
                q1.k.b(1346441202, ActionsListContent(onFirstAction, onSecondAction, currentLayoutDirection), composer),
                composer,
                56
            )
            composer.v()
        } else {
            composer.H()
        }
    }
}
