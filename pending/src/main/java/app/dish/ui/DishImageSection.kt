/*
 * Composes the dish image header inside a collapsing toolbar. The image area gets a parallax
 * factor of 0.2, and its height follows the toolbar's progress. A graphics-layer block is rebuilt
 * whenever the progress changes. A box layout node then holds an image loader with loading, error
 * and success slots, plus a disclaimer text. One MutableState, false at first, is shared by the
 * image callback and all three slots, and it decides whether the disclaimer shows. After each
 * pass, DishImageRestart is registered so the function can run again with the same arguments.
 */
package app.dish.ui

import androidx.compose.runtime.MutableState
import com.alvora.tbapp.R
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import app.ui.shared.p3_2
import app.ui.shared.u2_2
import app.lambdas.yj_2
import ui.c3_2
import toolbar.ToolbarScaffoldState
import toolbar.ToolbarScope
import typography.AppTypography

object DishImageSection {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun DishImage(
        dish: Dish,
        toolbarState: ToolbarScaffoldState,
        collapsingToolbarScope: ToolbarScope,
        type: BusinessType?,
        composer: androidx.compose.runtime.r_2,
        changed: Int
    ) {
        val restartComposer = composer.j(462631049)
        // Track which parameters changed since the last composition
        var dirty = if ((changed and 6) == 0) (if (restartComposer.D(dish)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (restartComposer.O(toolbarState)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            // For the toolbar scope, bit 0x200 of changed chooses which composer call checks it: O
            // when the bit is clear, D when it is set.
            val scopeChanged = if ((changed and 0x200) == 0) {
                restartComposer.O(collapsingToolbarScope)
            } else {
                restartComposer.D(collapsingToolbarScope)
            }
            dirty = dirty or (if (scopeChanged) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            // A null type is checked as ordinal -1, so it never matches a real type's ordinal.
            dirty = dirty or (if (restartComposer.e(type?.ordinal ?: -1)) 2048 else 1024)
        }
        // The second argument is false only when the masked dirty bits equal 1170 (0x492). That
        // happens when each parameter holds its lower flag value (2, 16, 128 and 1024) and bit 1
        // is clear.
        if (restartComposer.t(dirty and 1, (dirty and 0x493) != 1170)) {
            val progress = toolbarState.toolbarState.progress()
            val modifier = x1.j_2.a_2.a
            val fullWidth = p3_2.d(modifier, 1.0f)
            // The height argument below is 50 * progress + 200, so progress 0 gives 200 and
            // progress 1 gives 250. The same 16 spacing is reused for the disclaimer text.
            val spacing = 16f
            // Image height grows with the toolbar's expansion
            val imageModifier = p3_2.e(
                collapsingToolbarScope.parallax(u2_2.j(fullWidth, 0.0f, 0.0f, 0.0f, spacing, 7), 0.2f),
                50 * progress + 200
            )
            // The layer block is rebuilt when composer.d reports a changed progress, so the layer
            // always holds the latest value.
            val progressChanged = restartComposer.d(progress)
            var layerBlock = restartComposer.B()
            val empty = androidx.compose.runtime.r_2.a_2.a
            if (progressChanged || layerBlock === empty) {
                layerBlock = DishImageGraphicsLayer(progress)
                restartComposer.u(layerBlock)
            }
            val layerModifier = e2.l1_2.a(imageModifier, layerBlock as (Any?) -> Unit)
            // Box layout node that hosts the image and the disclaimer
            val measurePolicy = g0.n_2.d(x1.d_2.a_2.a, false)
            val compositeKeyHash = restartComposer.T.hashCode()
            val localMap = restartComposer.T()
            val materialized = x1.i_2.c(restartComposer, layerModifier)
            val factory = x2.g_2.a_2.b_4
            // Between this call and Y(true) further down, the node is opened. w with the factory
            // runs when S is true, and s runs otherwise. The s5_2 calls then set the measure
            // policy, local map, hash and materialized modifier.
            restartComposer.G()
            if (restartComposer.S) {
                restartComposer.w(factory)
            } else {
                restartComposer.s()
            }
            androidx.compose.runtime.s5_2.c(restartComposer, measurePolicy, x2.g_2.a_2.f_4)
            androidx.compose.runtime.s5_2.c(restartComposer, localMap, x2.g_2.a_2.e_4)
            androidx.compose.runtime.s5_2.a(restartComposer, compositeKeyHash, x2.g_2.a_2.g)
            androidx.compose.runtime.s5_2.b(restartComposer, x2.g_2.a_2.h)
            androidx.compose.runtime.s5_2.c(restartComposer, materialized, x2.g_2.a_2.d_4)
            // This flag is created false only when the slot is empty. DisclaimerStateLambda and
            // the three slot lambdas all receive the same MutableState.
            var disclaimerState = restartComposer.B()
            if (disclaimerState === empty) {
                disclaimerState = androidx.compose.runtime.a5_2.g(false)
                restartComposer.u(disclaimerState)
            }
            val showDisclaimer = disclaimerState as MutableState<Boolean>
            val dishImageUrl = dish.dishImageUrl
            var onImageEvent = restartComposer.B()
            if (onImageEvent === empty) {
                onImageEvent = DisclaimerStateLambda(showDisclaimer, 0)
                restartComposer.u(onImageEvent)
            }
            // The loader receives the image URL, a modifier carrying onImageEvent, and the three
            // slots. Only the error slot also gets the business type.
            lb.x_2.a(
                dishImageUrl,
                b2.o_2.b(modifier, onImageEvent as (Any?) -> Unit).h(p3_2.c),
                q1.k.b(1062374696, DishImageLoadingContent(showDisclaimer), restartComposer),
                q1.k.b(-1035411454, DishImageErrorContent(type, showDisclaimer), restartComposer),
                q1.k.b(-2013005218, DishImageSuccessContent(showDisclaimer), restartComposer),
                restartComposer,
                1794096
            )
            // The disclaimer text is composed only while the shared flag is true. Both branches
            // end with Y(false) so the call pairing matches.
            if (showDisclaimer.value) {
                restartComposer.P(-1300054302)
                val text = d3.g_2.c(restartComposer, R.string.page_dish_image_disclaimer)
                val style: c3_2 = AppTypography.textStyle(0, 12, e2.x0_2.f, w3.u_2.d(12))
                val alignment = x1.d_2.a_2.g
                yj_2.b(
                    text, u2_2.f(g0.t_2.a.i(modifier, alignment), spacing), 0L, 0L, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, style, restartComposer, 0, 0, 131068
                )
                restartComposer.Y(false)
            } else {
                restartComposer.P(-1299703103)
                restartComposer.Y(false)
            }
            restartComposer.Y(true)
        } else {
            restartComposer.H()
        }
        // DishImageRestart gets the caller's original changed value rather than dirty, so a
        // restart works the flags out again.
        val recomposeScope = restartComposer.a0()
        if (recomposeScope != null) {
            recomposeScope.d = DishImageRestart(dish, toolbarState, collapsingToolbarScope, type, changed)
        }
    }
}
