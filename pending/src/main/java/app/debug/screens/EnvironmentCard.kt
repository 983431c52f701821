/*
 * Builds the card that shows which remote-flags environment is in use and lets the user pick one.
 * The column holds a bold title, a subtitle chosen by overridingDefault, an a8_2.a call with
 * ThemeColors.backgroundColor between spacers of 16, and two EnvironmentOption rows for
 * development and production. Both rows share onEnvironmentSelected: the development row wraps it
 * in EnvironmentAction and the production row in ProductionEnvironmentAction, and each wrapper is
 * kept by the composer between passes. Which row is marked selected depends only on
 * environmentName.
 */
package app.debug.screens

import androidx.compose.runtime.s5_2
import app.groceries.ui.ColorTokens
import app.ui.compose2.ThemeColors
import ralvolor.RalvoLorKt
import app.ui.shared.c0_2
import app.ui.shared.p3_2
import app.ui.shared.s3_2
import app.ui.shared.u2_2
import app.lambdas.a8_2
import app.lambdas.yj_2

/**
 * overridingDefault only picks the subtitle text; environmentName marks a row selected only on an
 * exact match with "development" or "production", so any other value, or a different case such as
 * "Production", leaves both rows unselected.
 */
class EnvironmentCard(
    @JvmField val overridingDefault: Boolean,
    @JvmField val environmentName: String,
    @JvmField val onEnvironmentSelected: (String) -> Unit,
) : (c0_2, androidx.compose.runtime.r_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(Card: c0_2, composer: androidx.compose.runtime.r_2, changed: Int) {
        // The card uses the same gate as the other cards: changed = 0x10 makes the second argument
        // false, and the else branch calls composer.H.
        if (composer.t(changed and 1, (changed and 0x11) != 16)) {
            val modifierCompanion = x1.j_2.a_2.a
            val fillWidth = p3_2.d(modifierCompanion, 1.0f)
            val largeSpacing = 16f
            val modifier = u2_2.f(fillWidth, largeSpacing)
            val columnMeasurePolicy = g0.z_2.a(g0.e_2.c, x1.d_2.a_2.m, composer, 0)
            val compositeKeyHash = composer.n().hashCode()
            val currentCompositionLocalMap = composer.q()
            val materializedModifier = x1.i_2.c(composer, modifier)
            val constructor = x2.g_2.a_2.b_4
            // Emits the column node that holds the card content
            if (composer.l() == null) {
                kotlin.jvm.internal.t_2.c()
                throw NullPointerException()
            }
            composer.G()
            if (composer.h()) {
                composer.w(constructor)
            } else {
                composer.s()
            }
            s5_2.c(composer, columnMeasurePolicy, x2.g_2.a_2.f_4)
            s5_2.c(composer, currentCompositionLocalMap, x2.g_2.a_2.e_4)
            s5_2.a(composer, compositeKeyHash, x2.g_2.a_2.g)
            s5_2.b(composer, x2.g_2.a_2.h)
            s5_2.c(composer, materializedModifier, x2.g_2.a_2.d_4)
            val textColor = ColorTokens.primaryTextColor
            yj_2.b(
                "Remote Flags Environment",
                null,
                0L,
                0L,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                RalvoLorKt.boldTextStyleDefaults(0, 12, textColor, w3.u_2.d(18)),
                composer,
                6,
                0,
                131070
            )
            val smallSpacing = 8f
            s3_2.a(composer, p3_2.e(modifierCompanion, smallSpacing))
            // true gives "Currently overriding default environment" and false gives "Using default
            // environment"; the flag after composer is 0 here, while the fixed title above passes
            // 6.
            yj_2.b(
                if (overridingDefault) {
                    "Currently overriding default environment"
                } else {
                    "Using default environment"
                },
                null,
                0L,
                0L,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                RalvoLorKt.regularTextStyle(0, 28, textColor, w3.u_2.d(14)),
                composer,
                0,
                0,
                131070
            )
            s3_2.a(composer, p3_2.e(modifierCompanion, largeSpacing))
            a8_2.a(null, 1f, ThemeColors.backgroundColor, composer, 432, 1)
            s3_2.a(composer, p3_2.e(modifierCompanion, largeSpacing))
            // isDev and isProd are computed separately, and because the two strings differ at most
            // one of them can be true.
            val isDev = environmentName == "development"
            val onSelect = onEnvironmentSelected
            val devChanged = composer.O(onSelect)
            var onDevSelect = composer.B()
            // When composer.B returns this value, the wrapper is built and passed to composer.u
            // even if the callback has not changed.
            val empty = androidx.compose.runtime.r_2.a_2.a
            // Remembered click handlers are recreated only when the callback changes
            if (devChanged || onDevSelect === empty) {
                // The development row gets EnvironmentAction with kind 0; the production row below
                // gets ProductionEnvironmentAction, and both wrap the same onSelect.
                onDevSelect = EnvironmentAction(onSelect, 0)
                composer.u(onDevSelect)
            }
            DebugComposables.EnvironmentOption(
                "Development Environment",
                isDev,
                onDevSelect as () -> Unit,
                composer,
                6
            )
            s3_2.a(composer, p3_2.e(modifierCompanion, smallSpacing))
            val isProd = environmentName == "production"
            // The production handler repeats the check with its own composer.O, composer.B and
            // composer.u calls, made after the development row.
            val prodChanged = composer.O(onSelect)
            var onProdSelect = composer.B()
            if (prodChanged || onProdSelect === empty) {
                onProdSelect = ProductionEnvironmentAction(onSelect)
                composer.u(onProdSelect)
            }
            DebugComposables.EnvironmentOption(
                "Production Environment",
                isProd,
                onProdSelect as () -> Unit,
                composer,
                6
            )
            // Stays after both option rows, last in the sequence that began with composer.G.
            composer.v()
        } else composer.H()
    }
}
