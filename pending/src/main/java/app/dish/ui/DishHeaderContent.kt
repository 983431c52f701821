/*
 * Builds the dish screen header. It passes the current Dish to DishImage, then opens a full-width
 * column painted with backgroundColor and, inside it, a row with a gradient background that holds
 * a back arrow and an animated title. dishState, collapseAlpha and iconTint are read while
 * composing, so their current values are used each time the body runs. The column node is opened
 * before the row node, and both are closed in reverse order at the end. The back-click and
 * slide-offset lambdas are cached with B() and u(). When the t() check fails, only H() is called.
 */
package app.dish.ui

import actions.ClickAction
import androidx.compose.runtime.e2_2
import androidx.compose.runtime.m5_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.s5_2
import com.alvora.tbapp.R
import com.alvora.tbapp.features.dish.models.Dish
import ralvolor.clickableModifier
import dishdata.DishScreenData
import sdk.init.a2_2
import app.ui.shared.j3_2
import app.ui.shared.n3_2
import app.ui.shared.p3_2
import app.ui.shared.q4_2
import app.ui.shared.u2_2
import app.lambdas.ha_2
import locale.isRtl

class DishHeaderContent(
    val headerAction: gc0.l_2,
    val business: DishScreenData,
    val backgroundColor: Long,
    val dishState: e2_2<Dish>,
    val collapseAlpha: m5_2<Float>,
    val onBackHandler: DishBackHandler,
    val collapseFraction: Float,
    val iconTint: m5_2<e2.x0_2>
) : ve0.q_2<gc0.n_2, r_2, Int, je0.h0_2> {

    override fun invoke(
        scope: gc0.n_2,
        composer: r_2,
        changed: Int
    ): je0.h0_2 {
        var dirty = changed
        // Mark whether the scope argument changed since the last composition
        if ((dirty and 6) == 0) {
            // Bit 8 chooses whether O or D checks scope; a true result adds 4 and a false one adds
            // 2. For example, with changed = 0 the O(scope) branch runs, and if it returns true,
            // dirty becomes 4.
            dirty = dirty or if (if ((dirty and 8) == 0) composer.O(scope) else composer.D(scope)) 4 else 2
        }
        // The second argument is false only when dirty masked with 0x13 equals 18. With dirty = 4
        // the mask gives 0, which is not 18, so true is passed.
        if (composer.t(dirty and 1, (dirty and 0x13) != 18)) {
            val dish = dishState.value
            val businessType = business.businessType
            // Shifting left by 6 and masking with 0x380 moves dirty's 0xE bits, the ones set for
            // scope, into bits 7 to 9. For example, dirty 4 becomes 0x100.
            DishImage(dish, headerAction, scope, businessType, composer, (dirty shl 6) and 0x380)

            // The column and row modifier chains are both built from this base before any RTL
            // flip, so the flip below changes only the back arrow's modifier.
            var modifier: x1.j_2 = x1.j_2.a_2.a
            val columnBackground = a0.p_2.b(p3_2.d(modifier, 1.0f), backgroundColor, a2_2.a)

            // Column node
            val columnPolicy = g0.z_2.a(g0.e_2.c, x1.d_2.a_2.m, composer, 0)
            val columnKeyHash = composer.n().hashCode()
            val columnLocals = composer.q()
            val columnModifier = x1.i_2.c(composer, columnBackground)
            val constructor = x2.g_2.a_2.b_4
            if (composer.l() == null) {
                kotlin.jvm.internal.t_2.c()
            }
            // When h() is true, a new node is made from constructor; otherwise s() is called. Then
            // the measure policy, locals, key hash, update block and modifier are applied in that
            // order. The row repeats the same steps with the same constructor and setters.
            composer.G()
            if (composer.h()) {
                composer.w(constructor)
            } else {
                composer.s()
            }
            val setMeasurePolicy = x2.g_2.a_2.f_4
            s5_2.c(composer, columnPolicy, setMeasurePolicy)
            val setLocals = x2.g_2.a_2.e_4
            s5_2.c(composer, columnLocals, setLocals)
            val setKeyHash = x2.g_2.a_2.g
            s5_2.a(composer, columnKeyHash, setKeyHash)
            val updateBlock = x2.g_2.a_2.h
            s5_2.b(composer, updateBlock)
            val setModifier = x2.g_2.a_2.d_4
            s5_2.c(composer, columnModifier, setModifier)

            // Row node with a fading gradient behind the toolbar content
            val gradientColors = listOf(
                e2.x0_2(e2.x0_2.b(collapseAlpha.value, e2.x0_2.b)),
                e2.x0_2(e2.x0_2.k)
            )
            // The chain starts from the unflipped base: full width, then the gradient background,
            // then u2_2.f with 16f, and finally q4_2.d wraps the result.
            val rowBase = q4_2.d(
                u2_2.f(
                    a0.p_2.a(p3_2.d(modifier, 1.0f), e2.q0_2.a_2.a(gradientColors, 0.0f, 0.0f, 14), null, 6),
                    16f
                )
            )
            val rowPolicy = j3_2.a(g0.e_2.a, x1.d_2.a_2.k, composer, 48)
            val rowKeyHash = composer.n().hashCode()
            val rowLocals = composer.q()
            val rowModifier = x1.i_2.c(composer, rowBase)
            if (composer.l() == null) {
                kotlin.jvm.internal.t_2.c()
            }
            composer.G()
            if (composer.h()) {
                composer.w(constructor)
            } else {
                composer.s()
            }
            s5_2.c(composer, rowPolicy, setMeasurePolicy)
            s5_2.c(composer, rowLocals, setLocals)
            s5_2.a(composer, rowKeyHash, setKeyHash)
            s5_2.b(composer, updateBlock)
            s5_2.c(composer, rowModifier, setModifier)

            val backArrow = d3.d_2.a(R.drawable.ic_arrow_back_white_24dp, composer, 6)
            // Mirror the back arrow for right-to-left layouts
            if (isRtl()) {
                modifier = b2.y_2.a(-1.0f, 1.0f, modifier)
            }
            val backHandler = onBackHandler
            // The click lambda is rebuilt only when D reports that backHandler changed or when
            // nothing is cached yet (B() returns the empty marker). Otherwise the stored
            // ClickAction is reused.
            val handlerChanged = composer.D(backHandler)
            var onBackClick = composer.B()
            val empty = r_2.a_2.a
            if (handlerChanged || onBackClick === empty) {
                onBackClick = ClickAction(backHandler, 2)
                composer.u(onBackClick)
            }
            @Suppress("UNCHECKED_CAST")
            ha_2.a(
                backArrow,
                null,
                clickableModifier(6, composer, onBackClick as ve0.a_2<je0.h0_2>, modifier),
                iconTint.value.a,
                composer,
                56,
                0
            )

            // Title shown only while the toolbar is almost fully expanded
            val visible = collapseFraction < 0.1f
            val easing = y.h0_2.b
            val fadeIn = x.i1_2.e(y.m_2.e(300, 0, easing, 2), 2)
            val slideSpec = y.m_2.e(500, 0, easing, 2)
            // The slide offset has no inputs, so it is created once on the first pass and then
            // always read back from the cache.
            var slideOffset = composer.B()
            if (slideOffset === empty) {
                slideOffset = TitleSlideOffset()
                composer.u(slideOffset)
            }
            @Suppress("UNCHECKED_CAST")
            val enter = fadeIn.b(x.i1_2.l(slideOffset as ve0.l_2<Int, Int>, slideSpec))
            val exit = x.i1_2.f(y.m_2.e(400, 0, easing, 2), 2)
            // The title lambda wraps CollapsedDishTitle over dishState under a fixed integer key,
            // so the title reads the dish itself rather than the value read above.
            val title = q1.k.b(-1640143087, CollapsedDishTitle(dishState), composer)
            x.j0_2.c(n3_2.a, visible, null, enter, exit, null, title, composer, 1572870, 18)
            // These two v() calls pair with the two G() calls above, closing the row first and
            // then the column.
            composer.v()
            composer.v()
        } else {
            composer.H()
        }
        return je0.h0_2.a
    }
}
