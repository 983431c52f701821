/*
 * Draws the restaurant menu body inside one box: a lazy list of categories when the restaurant's
 * business type is RESTAURANT, otherwise a grid of category headers and dishes. It then stacks a
 * banner view, an error dialog and a loading view on top while bannerState, errorState and
 * isLoading hold values. It runs as a composable lambda that takes padding values, the composer
 * and a change mask. Each content block and callback is kept in the composer and rebuilt only when
 * a composer.D or composer.O check on an object it captures returns true, or when nothing is
 * stored yet.
 */
package app.restaurant.search

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.s5_2
import app.common.MenuLambda
import restaurant.menu.compose.OrderValidationDialogs
import app.alsavia.viewmodel.AlsaViaViewModelBase
import restaurant.menu.compose.RestaurantError
import app.restaurant.popup.RestaurantMenu
import com.alvora.tbapp.features.order.models.ErrorType
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.restaurants.menu.models.CategoryMenuItem
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import sdk.init.a2_2
import sdk.init.x0_2
import app.ui.shared.b3_2
import app.ui.shared.p3_2
import app.ui.shared.q4_2
import app.ui.shared.u2_2
import app.ui.shared.x2_2
import app.ui.shared.z_2
import ui.lazy.list.s0_2
import j0.u0_2
import unnamed.KeyHashUpdater

/**
 * Only context, listState, gridState and navigator are checked before a stored block is reused,
 * and the other holders are passed into those blocks unchanged.
 */
class RestaurantMenuContent(
    val listState: s0_2,
    val context: Context,
    val navigator: AlsaViaViewModelBase,
    val gridState: u0_2,
    val restaurantState: MutableState<RestaurantData?>,
    val categoryItems: MutableState<List<CategoryMenuItem>>,
    val itemsState: MutableState<*>,
    val favouriteState: MutableState<*>,
    val dishesState: MutableState<*>,
    val bannerState: MutableState<RestaurantMenu?>,
    val promoState: MutableState<*>,
    val errorState: MutableState<ErrorType?>,
    val isLoading: MutableState<Boolean>,
    val cartState: MutableState<*>,
) : (x2_2, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        paddingValues: x2_2,
        composer: Composer,
        changed: Int,
    ) {
        // dirty gains bit 4 or bit 2 from composer.O(paddingValues) unless changed already has a
        // bit of 6 set. With changed = 0 and O false, dirty = 2 and (2 and 19) != 18 is true; with
        // changed = 18, dirty stays 18 and the test is false.
        var dirty: Int = changed
        if ((changed and 6) == 0) {
            dirty = dirty or if (composer.O(paddingValues)) 4 else 2
        }
        if (composer.t(dirty and 1, (dirty and 19) != 18)) {
            val fillMaxSize = p3_2.c
            val backgroundColor = x0_2.f
            val backgroundShape = a2_2.a
            val boxModifier = a0.p_2.b(fillMaxSize, backgroundColor, backgroundShape)
            val topStart = x1.d_2.a_2.a
            val boxMeasurePolicy = g0.n_2.d(topStart, false)
            val keyHash = composer.n().hashCode()
            val localMap = composer.q()
            val materializedModifier = x1.i_2.c(composer, boxModifier)
            val nodeConstructor = x2.g_2.a_2.b_4
            // Outer box node holding the menu and the overlays
            if (composer.l() == null) {
                kotlin.jvm.internal.t_2.c()
                throw NullPointerException()
            }
            composer.G()
            // composer.h() chooses between composer.w(nodeConstructor) and composer.s(); the s5_2
            // calls that follow then pair each value computed above with its setter from
            // x2.g_2.a_2, and the overlay nodes repeat this order.
            if (composer.h()) {
                composer.w(nodeConstructor)
            } else {
                composer.s()
            }
            val setMeasurePolicy = x2.g_2.a_2.f_4
            s5_2.c(composer, boxMeasurePolicy, setMeasurePolicy)
            val setCompositionLocals = x2.g_2.a_2.e_4
            s5_2.c(composer, localMap, setCompositionLocals)
            val setCompositeKeyHash = x2.g_2.a_2.g
            s5_2.a(composer, keyHash, setCompositeKeyHash)
            val updateBlock = x2.g_2.a_2.h
            s5_2.b(composer, updateBlock)
            val setModifier = x2.g_2.a_2.d_4
            s5_2.c(composer, materializedModifier, setModifier)

            // A null restaurant gives a null businessType and so takes the grid branch, as does
            // every type other than RESTAURANT.
            val businessType = restaurantState.value?.businessType
            // Each value from composer.B() is compared by identity with empty; a match means
            // nothing is stored yet, so a new block is built and passed to composer.u.
            val empty = Composer.a_2.a
            if (businessType == BusinessType.RESTAURANT) {
                // Every branch here, the empty else branches included, opens with its own
                // composer.P key and closes with composer.J, so each path leaves a matched pair.
                composer.P(1374766195)
                val listModifier = a0.p_2.b(fillMaxSize, backgroundColor, backgroundShape)
                // With paddingValues.d() = 24 and paddingValues.a() = 56, the two slots set here
                // get 40 and 56.
                val contentPadding = u2_2.b(0.0f, paddingValues.d() + 16, 0.0f, paddingValues.a(), 5)
                // Kotlin's Boolean or evaluates all three checks every time, and categoryItems,
                // itemsState and favouriteState are not part of the test.
                val invalid = composer.D(context) or composer.O(listState) or composer.D(navigator)
                var content = composer.B()
                if (invalid || content === empty) {
                    // itemsState fills the selectedCategory slot of MenuListContent and
                    // favouriteState fills its cartState slot.
                    content = MenuListContent(context, categoryItems, itemsState, favouriteState, listState, navigator)
                    composer.u(content)
                }
                i0.e_2.a(listModifier, listState, contentPadding, null, null, null, false, null, content as (i0.j0_2) -> Unit, composer, 6, 504)
                composer.J()
            } else {
                composer.P(1376370755)
                val columns = j0.b_2.a_2(128)
                val horizontalPadding = 16f
                // horizontalPadding sets both side paddings and also the extra top offset, so with
                // paddingValues.d() = 24 the grid's top padding is 40.
                val topPadding = paddingValues.d() + horizontalPadding
                val bottomPadding = paddingValues.a()
                val gridPadding = b3_2(horizontalPadding, topPadding, horizontalPadding, bottomPadding)
                val spacing = 8f
                val verticalSpacing = g0.e_2.g(spacing)
                val horizontalSpacing = g0.e_2.g(spacing)
                val invalid = composer.O(gridState) or composer.D(navigator)
                var content = composer.B()
                if (invalid || content === empty) {
                    // dishesState becomes selectedDish, and the reuse test covers only gridState
                    // and navigator.
                    content = CategoryGridContent(categoryItems, gridState, navigator, dishesState)
                    composer.u(content)
                }
                j0.h_2.a(columns, null, gridState, gridPadding, verticalSpacing, horizontalSpacing, null, false, null, content as (j0.j0_2) -> Unit, composer, 1769472, 0, 914)
                composer.J()
            }

            val banner: State<RestaurantMenu?> = bannerState
            if (banner.value != null) {
                composer.P(1379223344)
                val menu = banner.value!!
                var onDismissRequest = composer.B()
                // onDismissRequest and onClose have no change check and are built once;
                // UnitOrDescriptorLambda(0) only returns Unit, so calling that callback does
                // nothing more.
                if (onDismissRequest === empty) {
                    onDismissRequest = UnitOrDescriptorLambda(0)
                    composer.u(onDismissRequest)
                }
                var onClose = composer.B()
                if (onClose === empty) {
                    onClose = ActionDispatcher(banner, 0)
                    composer.u(onClose)
                }
                val invalid = composer.D(navigator)
                var onAction = composer.B()
                // onAction is rebuilt when navigator is flagged and captures the current navigator
                // together with promoState.
                if (invalid || onAction === empty) {
                    onAction = MenuLambda(2, navigator, promoState)
                    composer.u(onAction)
                }
                RestaurantError.show(menu, onDismissRequest as () -> Unit, onClose as () -> Unit, onAction as (Any?) -> Unit, composer, 432)
                composer.J()
            } else {
                composer.P(1379996949)
                composer.J()
            }

            if (errorState.value != null) {
                composer.P(1380046766)
                val error = errorState.value!!
                var onDismiss = composer.B()
                // ClearSearchAction is built once with errorState and reused for as long as a
                // stored value exists.
                if (onDismiss === empty) {
                    onDismiss = ClearSearchAction(errorState)
                    composer.u(onDismiss)
                }
                OrderValidationDialogs.errorDialog(null, error, onDismiss as () -> Unit, composer, 384)
                composer.J()
            } else {
                composer.P(1380238005)
                composer.J()
            }

            // Two more nodes are opened here: an outer one whose modifier adds paddingValues.d()
            // at the top, and an inner one using fillMaxSize. Each is matched by one of the two
            // composer.v() calls before composer.J, just as the outer box is matched by the final
            // composer.v().
            if (isLoading.value) {
                composer.P(1380301431)
                // Overlay box below the status bar with a centered column
                val overlayModifier = u2_2.j(q4_2.a(fillMaxSize), 0.0f, paddingValues.d(), 0.0f, 0.0f, 13)
                val overlayMeasurePolicy = g0.n_2.d(topStart, false)
                val overlayKeyHash = composer.n().hashCode()
                val overlayLocalMap = composer.q()
                val overlayMaterializedModifier = x1.i_2.c(composer, overlayModifier)
                if (composer.l() == null) {
                    kotlin.jvm.internal.t_2.c()
                    throw NullPointerException()
                }
                composer.G()
                if (composer.h()) {
                    composer.w(nodeConstructor)
                } else {
                    composer.s()
                }
                s5_2.c(composer, overlayMeasurePolicy, setMeasurePolicy)
                s5_2.c(composer, overlayLocalMap, setCompositionLocals)
                // KeyHashUpdater.setKeyHash receives the key hash, its setter and the update
                // block, which the outer box passed separately to s5_2.a and s5_2.b.
                KeyHashUpdater.setKeyHash(overlayKeyHash, composer, setCompositeKeyHash, composer, updateBlock)
                s5_2.c(composer, overlayMaterializedModifier, setModifier)
                val columnMeasurePolicy = z_2.a(g0.e_2.e, x1.d_2.a_2.n, composer, 54)
                val columnKeyHash = composer.n().hashCode()
                val columnLocalMap = composer.q()
                val columnMaterializedModifier = x1.i_2.c(composer, fillMaxSize)
                if (composer.l() == null) {
                    kotlin.jvm.internal.t_2.c()
                    throw NullPointerException()
                }
                composer.G()
                if (composer.h()) {
                    composer.w(nodeConstructor)
                } else {
                    composer.s()
                }
                s5_2.c(composer, columnMeasurePolicy, setMeasurePolicy)
                s5_2.c(composer, columnLocalMap, setCompositionLocals)
                KeyHashUpdater.setKeyHash(columnKeyHash, composer, setCompositeKeyHash, composer, updateBlock)
                s5_2.c(composer, columnMaterializedModifier, setModifier)
                val invalid = composer.D(navigator)
                var onAction = composer.B()
                if (invalid || onAction === empty) {
                    // LoadingCallback captures navigator and cartState and is rebuilt only when
                    // navigator is flagged.
                    onAction = LoadingCallback(navigator, cartState)
                    composer.u(onAction)
                }
                LoadingContent(onAction as () -> Unit, composer, 6)
                composer.v()
                composer.v()
                composer.J()
            } else {
                composer.P(1381222069)
                composer.J()
            }
            composer.v()
        } else {
            // When composer.t returns false, only composer.H() runs and no state is read.
            composer.H()
        }
    }
}
