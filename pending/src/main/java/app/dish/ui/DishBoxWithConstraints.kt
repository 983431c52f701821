/*
 * Composes the whole dish page: a collapsing-toolbar scaffold with toolbar content and a body, a
 * bottom bar pinned inside the box scope, and a snackbar shown while snackbarVisible is true. The
 * toolbar's progress value decides the icon colour, gradient, status-bar colour and title colour.
 * The first visible list index decides the toolbar shadow. Callback lambdas are kept in the
 * composer's slots and rebuilt only when their inputs report a change.
 */
package app.dish.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import callbacks.StateResetLambda
import com.alvora.tbapp.R
import com.alvora.tbapp.features.dish.models.Dish
import me.onebone.toolbar.ScrollStrategy
import components.AppSnackbar
import dishmodel.DishActions
import dishmodel.DishModel
import theme.AppColors
import theme.UiHelpers
import toolbar.ToolbarScaffold
import java.text.DecimalFormat

class DishBoxWithConstraints(
    @JvmField val dishModel: DishModel,
    @JvmField val context: Context,
    @JvmField val priceFormat: DecimalFormat,
    @JvmField val actions: DishActions,
    @JvmField val scrollState: i0.s0_2,
    @JvmField val dishState: MutableState<Dish>,
    @JvmField val dismissCallback: DismissCallback,
    @JvmField val calorieFormat: DecimalFormat,
    @JvmField val quantityState: MutableState<Any?>,
    @JvmField val commentState: MutableState<Any?>,
    @JvmField val choicesState: MutableState<Any?>,
    @JvmField val selectedState: MutableState<Any?>,
    @JvmField val noteState: MutableState<Any?>,
    @JvmField val errorState: MutableState<Any?>,
    @JvmField val popupController: v1.v_2,
    @JvmField val dialogVisibleState: MutableState<Any?>,
    @JvmField val cartState: MutableState<i3.c_2>,
    @JvmField val loadingState: MutableState<Boolean>,
    @JvmField val menuState: MutableState<Any?>,
    @JvmField val snackbarVisible: MutableState<Boolean>,
    @JvmField val snackbarMessage: MutableState<String>
) : (g0.x_2, androidx.compose.runtime.r_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: g0.x_2, composer: androidx.compose.runtime.r_2, flags: Int) {
        var dirty = flags
        // If the caller left bits 6 clear, the result of composer.O(scope) adds 4 when true and 2
        // when false.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.O(scope)) 4 else 2)
        }
        // When composer.t returns false, nothing is emitted and composer.H() is called instead.
        if (composer.t(dirty and 1, (dirty and 0x13) != 18)) {
            val scaffoldState = ToolbarScaffold.rememberState(composer)
            // Every threshold below depends on this progress value. For example, at 0.15 the
            // status bar uses e2.x0_2.k with light icons, the title uses e2.x0_2.f, the back icon
            // targets textPrimary and the gradient targets 0. From 0.6 upward, the gradient
            // targets 0.4.
            val currentOffset = scaffoldState.toolbarState.progress()
            val imageTextColor = x.r2_2.a(
                if (currentOffset < 0.6f) AppColors.textPrimary else e2.x0_2.f,
                y.m_2.e(500, 0, null, 6), "backIconColor", composer, 432, 8
            )
            val gradientAlpha = y.g_2.b(
                if (currentOffset < 0.6f) 0.0f else 0.4f,
                y.m_2.e(500, 0, null, 6), "gradientAlpha", composer, 3120, 20
            )
            val statusBarColor = if (currentOffset < 0.1f) e2.x0_2.f else e2.x0_2.k
            val darkIcons = currentOffset < 0.1f
            val titleColor = if (currentOffset < 0.2f) e2.x0_2.f else e2.x0_2.k
            // The state derived from ListStateLambda is built only when the slot holds the
            // r_2.a_2.a marker. After that, the stored instance is read back on each pass.
            var indexState = composer.B()
            val listState = scrollState
            val empty = androidx.compose.runtime.r_2.a_2.a
            if (indexState === empty) {
                indexState = androidx.compose.runtime.a5_2.e(ListStateLambda(listState, 0))
                composer.u(indexState)
            }
            val firstVisibleIndex = indexState as State<*>
            // directionFactor is 2 when the value read is Rtl and 1 otherwise. Only
            // DishBodyContent receives it.
            val directionFactor = if (composer.Q(y2.w1_2.n_3) == w3.r_2.Rtl) 2 else 1
            // The toolbar gets a shadow once the list has scrolled past its first items
            val shadowElevation = y.g_2.a(
                if ((firstVisibleIndex.value as Number).toInt() > 1) 12f else 0f,
                y.m_2.e(300, 0, null, 6), "", composer, 432, 8
            )
            UiHelpers.StatusBarColor(statusBarColor, darkIcons, composer, 0)
            val strategy = ScrollStrategy.ExitUntilCollapsed
            // The shadow's target is 12 once the first visible index exceeds 1. For example, index
            // 1 keeps 0 and index 2 gives 12. The animated value's field a then feeds the
            // b2.c0_2.a modifier.
            val elevation = (shadowElevation.value as w3.g_2).a
            val modifier = x1.j_2.a_2.a
            // Each content lambda is wrapped by q1.k.b under a fixed key. The toolbar content
            // receives the progress and colours, while the body receives the list state, the
            // direction factor and all the form states.
            ToolbarScaffold.Scaffold(
                scaffoldState, strategy, false, b2.c0_2.a(modifier, elevation, null, false, 0L, 0L, 30),
                q1.k.b(
                    874217987,
                    DishToolbarContent(
                        scaffoldState, dishModel, titleColor, dishState, gradientAlpha, dismissCallback,
                        currentOffset, imageTextColor
                    ),
                    composer
                ),
                q1.k.b(
                    -1379119762,
                    DishBodyContent(
                        listState, currentOffset, directionFactor, dishModel, context, calorieFormat, actions,
                        dishState, quantityState, commentState, choicesState, selectedState, noteState, errorState,
                        popupController, dialogVisibleState
                    ),
                    composer
                ),
                composer,
                1769862
            )
            val alignment = x1.d_2.a_2.h
            val bottomBarModifier = a0.p_2.b(scope.i(modifier, alignment), e2.x0_2.f, e2.a2_2.a)
            val selectedDish = dishState.value
            val cartText = cartState.value
            val loading = loadingState.value
            val dishAction = dishModel.dishAction
            // The non-short-circuit `or` makes every composer.D call run, even after an earlier
            // one has returned true.
            val inputsChanged = composer.D(context) or composer.D(dishModel) or composer.D(priceFormat) or
                composer.D(actions)
            var onAction = composer.B()
            // The action lambda is rebuilt when any of the four inputs reports a change, or when
            // the slot is still empty. The states it captures are not compared.
            if (inputsChanged || onAction === empty) {
                onAction = BottomBarValueChange(
                    context, dishModel, priceFormat, actions, dishState, menuState, cartState
                )
                composer.u(onAction)
            }
            val actionsChanged = composer.D(actions) or composer.D(dishModel)
            var onClick = composer.B()
            // The click lambda is rebuilt only on a change in actions or dishModel, or on an empty
            // slot. It captures loadingState, menuState and dialogVisibleState.
            if (actionsChanged || onClick === empty) {
                onClick = BottomBarClick(actions, dishModel, loadingState, dishState, menuState, dialogVisibleState)
                composer.u(onClick)
            }
            DishBottomBar.BottomBar(
                bottomBarModifier, selectedDish, cartText, loading, dishAction,
                onAction as (Any?) -> Unit, onClick as () -> Unit, composer, 0
            )
            // Both branches call composer.P with different keys, each followed by composer.J, so
            // the call sequence stays paired whichever way the flag goes.
            if (snackbarVisible.value) {
                composer.P(-788845175)
                val snackbarModifier = scope.i(
                    g0.p3_2.b(
                        g0.v1_2.a(g0.u2_2.f(g0.p3_2.d(modifier, 1.0f), 16f), g0.w1_2.Min),
                        0.0f, 50f, 1
                    ),
                    alignment
                )
                val okText = d3.g_2.c(composer, R.string.ok)
                val duration = b1.j6_2.Short
                val message = snackbarMessage.value
                var onDismiss = composer.B()
                // The dismiss lambda is created once, as StateResetLambda with kind 1 over
                // snackbarVisible, and is then reused.
                if (onDismiss === empty) {
                    onDismiss = StateResetLambda(snackbarVisible, 1)
                    composer.u(onDismiss)
                }
                AppSnackbar.Snackbar(
                    UiHelpers.snackbarData(okText, message, onDismiss as () -> Unit), snackbarModifier, composer, 0
                )
                composer.J()
            } else {
                composer.P(-788235591)
                composer.J()
            }
        } else {
            composer.H()
        }
    }
}
