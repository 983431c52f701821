/*
 * Lays out the crash-testing card as one column padded by 16 that holds a bold title, an
 * explanatory line, spacers of 8 and 16, and a full-width button colored with
 * AccentColor.crashButtonColor. Clicking the button calls the onCrashClick callback given to the
 * constructor, and the button's label comes from DebugComposables2.titleLambda. The column is set
 * up in a fixed order: composer.G first, then the five s5_2 calls, then the children, then
 * composer.v.
 */
package app.debug.screens

import androidx.compose.runtime.s5_2
import app.groceries.ui.ColorTokens
import ralvolor.RalvoLorKt
import app.ui.shared.b3_2
import app.ui.shared.c0_2
import app.ui.shared.p3_2
import app.ui.shared.s3_2
import app.ui.shared.u2_2
import app.lambdas.i1_2
import app.lambdas.s1_2
import app.lambdas.yj_2
import sdk.init.AccentColor

/**
 * onCrashClick is neither wrapped nor remembered; it goes straight to s1_2.a as the button's first
 * argument.
 */
class CrashTestCard(@JvmField val onCrashClick: () -> Unit) : (c0_2, androidx.compose.runtime.r_2, Int) -> Unit {
    override fun invoke(Card: c0_2, composer: androidx.compose.runtime.r_2, changed: Int) {
        // For example, changed = 0x10 gives (0x10 and 0x11) == 16, so the second argument is false
        // and bit 0 passes 0 as the first.
        if (composer.t(changed and 1, (changed and 0x11) != 16)) {
            val modifierCompanion = x1.j_2.a_2.a
            val fillWidth = p3_2.d(modifierCompanion, 1.0f)
            // The same 16 sets both the column padding and the spacer above the button.
            val largeSpacing = 16f
            val modifier = u2_2.f(fillWidth, largeSpacing)
            val columnMeasurePolicy = g0.z_2.a(g0.e_2.c, x1.d_2.a_2.m, composer, 0)
            val compositeKeyHash = composer.n().hashCode()
            val currentCompositionLocalMap = composer.q()
            val materializedModifier = x1.i_2.c(composer, modifier)
            val constructor = x2.g_2.a_2.b_4
            // Emits the column node that holds the card content
            if (composer.l() == null) {
                // Ends with a NullPointerException when composer.l() returns null, before
                // composer.G is called.
                kotlin.jvm.internal.t_2.c()
                throw NullPointerException()
            }
            composer.G()
            if (composer.h()) {
                composer.w(constructor)
            } else {
                composer.s()
            }
            // Each s5_2 call pairs one value computed above with its key from x2.g_2.a_2, so keep
            // each value and its key together when editing.
            s5_2.c(composer, columnMeasurePolicy, x2.g_2.a_2.f_4)
            s5_2.c(composer, currentCompositionLocalMap, x2.g_2.a_2.e_4)
            s5_2.a(composer, compositeKeyHash, x2.g_2.a_2.g)
            s5_2.b(composer, x2.g_2.a_2.h)
            s5_2.c(composer, materializedModifier, x2.g_2.a_2.d_4)
            val textColor = ColorTokens.primaryTextColor
            yj_2.b(
                "Crash Testing",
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
            s3_2.a(composer, p3_2.e(modifierCompanion, 8f))
            yj_2.b(
                "Test crash reporting by triggering a force crash",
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
                6,
                0,
                131070
            )
            s3_2.a(composer, p3_2.e(modifierCompanion, largeSpacing))
            val shape: b3_2 = i1_2.a
            // Only the first color argument is given, AccentColor.crashButtonColor; the other
            // three are passed as 0L.
            val colors = i1_2.a(AccentColor.crashButtonColor, 0L, 0L, 0L, composer, 14)
            val fillButtonWidth = p3_2.d(modifierCompanion, 1.0f)
            s1_2.a(
                onCrashClick,
                fillButtonWidth,
                false,
                null,
                colors,
                null,
                null,
                null,
                DebugComposables2.titleLambda,
                composer,
                805306416,
                492
            )
            // Stays after every child of the column, last in the sequence that began with
            // composer.G.
            composer.v()
        } else composer.H()
    }
}
