/*
 * Draws one lazy-list entry: a column holding a top divider, a padded full-width clickable row
 * with a localized heading and an arrow icon, and a bottom divider. The column is set up first,
 * then the row inside it. Each is started with G(), gets its measure policy, locals, key hash,
 * init and modifier from the shared setter values, and later gets a matching v() call. The click
 * handler wraps dishState in a DishStateAction with case 0 and is kept in the composition.
 */
package app.dish.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.s5_2
import com.alvora.tbapp.R
import app.groceries.ui.ColorTokens
import outlined.UpdaterOutline
import ralvolor.RalvoLorKt

/**
 * Lazy-list item with the clickable additional-info row (title and arrow icon) between two dividers.
 */
class AdditionalInfoItem(val dishState: MutableState<*>) :
    Function3<i0.f_2, Composer, Int, Unit> {

    override fun invoke(
        `$this$item`: i0.f_2,
        `$composer`: Composer,
        `$changed`: Int
    ) {
        // All drawing happens inside this branch, and H() runs instead when the check fails. The
        // second argument is false only when bits 0 and 4 of $changed give exactly 16: $changed 16
        // gives false, while 0 or 17 gives true.
        if (`$composer`.t(`$changed` and 1, (`$changed` and 0x11) != 16)) {
            // baseModifier is the common start for the column modifier, the row width and the icon
            // size.
            val baseModifier = x1.j_2.a_2.a
            val modifier = com.google.gson.internal.s_2.b(baseModifier, 24f, `$composer`, baseModifier, 1.0f)
            val columnMeasurePolicy = g0.z_2.a(g0.e_2.c, x1.d_2.a_2.m, `$composer`, 0)
            val currentCompositeKeyHash = `$composer`.n().hashCode()
            val currentCompositionLocalScope = `$composer`.q()
            val materialized = x1.i_2.c(`$composer`, modifier)
            val constructor = x2.g_2.a_2.b_4
            // The same null check on l() runs before each of the two nodes is started.
            if (`$composer`.l() == null) {
                kotlin.jvm.internal.t_2.c()
            }
            `$composer`.G()
            // Column and row both pass the same constructor value to w() on this branch.
            if (`$composer`.h()) {
                `$composer`.w(constructor)
            } else {
                `$composer`.s()
            }
            // These setters are read once and reused for the row, so both nodes are set in the
            // same order.
            val setMeasurePolicy = x2.g_2.a_2.f_4
            s5_2.c(`$composer`, columnMeasurePolicy, setMeasurePolicy)
            val setLocals = x2.g_2.a_2.e_4
            s5_2.c(`$composer`, currentCompositionLocalScope, setLocals)
            val setKeyHash = x2.g_2.a_2.g
            s5_2.a(`$composer`, currentCompositeKeyHash, setKeyHash)
            val nodeInit = x2.g_2.a_2.h
            s5_2.b(`$composer`, nodeInit)
            val setModifier = x2.g_2.a_2.d_4
            s5_2.c(`$composer`, materialized, setModifier)
            val dividerColor = ColorTokens.divider
            val dividerThickness = 1f
            // Top divider, 1f thick in ColorTokens.divider; the identical call after the row draws
            // the bottom one.
            g1.a8_2.a(null, dividerThickness, dividerColor, `$composer`, 432, 1)
            val rowWidth = g0.p3_2.d(baseModifier, 1.0f)
            val padding = 16f
            // The row is padded with 16f and 20f on top of the full-width modifier.
            val paddedRow = g0.u2_2.g(padding, 20f, rowWidth)
            // A new DishStateAction(dishState, 0) is built and passed to u() only when the value
            // read back equals Composer.Empty, so later passes reuse the stored handler and keep
            // the dishState captured at first composition.
            var onClick = `$composer`.B()
            if (onClick == Composer.Empty) {
                onClick = DishStateAction(dishState, 0)
                `$composer`.u(onClick)
            }
            // The stored value is typed Any? and is cast back to a Function0 before the click is
            // added to the padded row.
            @Suppress("UNCHECKED_CAST")
            val rowModifier = RalvoLorKt.clickableModifier(54, `$composer`, onClick as Function0<Unit>, paddedRow)
            val rowMeasurePolicy = g0.j3_2.a(g0.e_2.a, x1.d_2.a_2.k, `$composer`, 48)
            val rowKeyHash = `$composer`.n().hashCode()
            val rowLocalScope = `$composer`.q()
            val rowMaterialized = x1.i_2.c(`$composer`, rowModifier)
            if (`$composer`.l() == null) {
                kotlin.jvm.internal.t_2.c()
            }
            `$composer`.G()
            if (`$composer`.h()) {
                `$composer`.w(constructor)
            } else {
                `$composer`.s()
            }
            s5_2.c(`$composer`, rowMeasurePolicy, setMeasurePolicy)
            s5_2.c(`$composer`, rowLocalScope, setLocals)
            // The key hash and node init are applied in one UpdaterOutline call, where the column
            // used separate s5_2.a and s5_2.b calls.
            UpdaterOutline.applyKeyHash(rowKeyHash, `$composer`, setKeyHash, `$composer`, nodeInit)
            s5_2.c(`$composer`, rowMaterialized, setModifier)
            val heading = d3.g_2.c(`$composer`, R.string.page_dish_additional_info_title)
            val detailColor = ColorTokens.textPrimary
            // Heading and arrow share detailColor, so changing it recolors both.
            val headingStyle = RalvoLorKt.boldTextStyle(0, 12, detailColor, w3.u_2.d(18))
            if (!(1.0f > 0.0)) {
                h0.a_2.a("invalid weight; must be greater than zero")
            }
            g1.yj_2.b(
                heading, g0.c2_2(1.0f, true), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                headingStyle, `$composer`, 0, 0, 131068
            )
            // The arrow icon is sized from baseModifier with the same 16f used as padding.
            val iconModifier = g0.p3_2.m(baseModifier, padding)
            g1.ha_2.a(
                d3.d_2.a(R.drawable.ic_action_arrow, `$composer`, 6), null, iconModifier, detailColor,
                `$composer`, 3512, 0
            )
            // This v() follows the row's children and the last one follows the bottom divider,
            // mirroring the two G() calls above.
            `$composer`.v()
            g1.a8_2.a(null, dividerThickness, dividerColor, `$composer`, 432, 1)
            `$composer`.v()
        } else {
            `$composer`.H()
        }
    }
}
