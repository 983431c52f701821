/*
 * Lays out the menu screen inside the padding it is given: one layout node holding a grid built
 * from MenuGridContent, then a MenuDialog when categoriesState has a value and the errorDialog
 * sheet when errorState has a value. The MutableState fields are shared with the callbacks created
 * here: the dialog's close callback receives categoriesState, its action callback receives
 * isLoadingState, and the sheet's dismiss callback receives errorState. Every callback is
 * remembered, so recompositions reuse the same instances.
 */
package app.groceries.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.order.models.ErrorType
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart
import app.callbacks.ClearStateCallback
import app.callbacks.DismissStateCallback
import app.callbacks.MenuActionStateCallback
import app.groceries.menu.RestaurantMenuActions
import app.menu.views.MenuDialog
import app.menu.views.MenuDialogState

class RestaurantMenuPaddingContent(
    private val listState: j0.u0_2,
    private val context: Context,
    private val viewModel: RestaurantMenuActions,
    private val dishState: MutableState<Dish?>,
    private val cartState: MutableState<ShoppingCart>,
    private val categoriesState: MutableState<MenuDialogState?>,
    private val isLoadingState: MutableState<Boolean>,
    private val errorState: MutableState<ErrorType?>,
) : (g0.x2_2, Composer, Int) -> Unit {
    override fun invoke(padding: g0.x2_2, composer: Composer, changed: Int) {
        var dirty = changed
        // If padding's bits (mask 6) are unset, composer.changed(padding) fills them in: 4 when
        // padding differs from the last call, 2 when it is equal.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.changed(padding)) 4 else 2)
        }
        // Only (dirty and 0x13) == 18 makes the second argument false; for example, dirty 18
        // (padding equal, bit 16 set, bit 1 clear) gives false, while dirty 4 gives true.
        if (composer.t(dirty and 1, (dirty and 0x13) != 18)) {
            // Root box filling the screen
            val modifier = a0.p_2.b(g0.p3_2.c, e2.x0_2.f, e2.a2_2.a)
            val measurePolicy = g0.n_2.d(x1.d_2.a_2.a, false)
            val compositeKeyHash = composer.currentCompositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = x1.i_2.c(composer, modifier)
            val factory = x2.g_2.a_2.b_4
            if (composer.applier == null) {
                kotlin.jvm.internal.t_2.c()
            }
            // The node is created from factory on first insertion and reused on later passes. It
            // stays open until the endNode after the dialogs, so the grid and both dialogs are its
            // children.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.s5_2.c(composer, measurePolicy, x2.g_2.a_2.f_4)
            androidx.compose.runtime.s5_2.c(composer, localMap, x2.g_2.a_2.e_4)
            androidx.compose.runtime.s5_2.a(composer, compositeKeyHash, x2.g_2.a_2.g)
            androidx.compose.runtime.s5_2.b(composer, x2.g_2.a_2.h)
            androidx.compose.runtime.s5_2.c(composer, materialized, x2.g_2.a_2.d_4)
            val columns = j0.b_2.a_2(128f)
            val horizontalPadding = 16f
            // Only the top adds 16 to padding.d(); with d() at 24, the top is 40, the sides are 16
            // and the bottom is padding.a() unchanged.
            val topPadding = padding.d() + horizontalPadding
            val bottomPadding = padding.a()
            val contentPadding = g0.b3_2(horizontalPadding, topPadding, horizontalPadding, bottomPadding)
            val spacing = 8f
            val verticalArrangement = g0.e_2.g(spacing)
            val horizontalArrangement = g0.e_2.g(spacing)
            val ctx = context
            val contextChanged = composer.changedInstance(ctx)
            val gridState = listState
            // `or` does not short-circuit, so every changed check runs on every pass and keeps its
            // recorded slot in step.
            val gridStateChanged = contextChanged or composer.changed(gridState)
            val actions = viewModel
            val contentChanged = gridStateChanged or composer.changedInstance(actions)
            var gridContent = composer.rememberedValue()
            // The grid content is rebuilt only when context, listState or viewModel changes;
            // dishState and cartState do not take part in this check.
            if (contentChanged || gridContent === Composer.Empty) {
                val content = MenuGridContent(dishState, ctx, gridState, actions, cartState)
                composer.updateRememberedValue(content)
                gridContent = content
            }
            j0.h_2.a(
                columns,
                null,
                gridState,
                contentPadding,
                verticalArrangement,
                horizontalArrangement,
                null,
                false,
                null,
                gridContent as (Any?) -> Unit,
                composer,
                1769472,
                0,
                914,
            )
            val dialogState = categoriesState
            if (dialogState.value != null) {
                // Each branch opens a replace group with its own key, the empty branch included,
                // so showing or hiding the dialog swaps the group's contents instead of reusing
                // slots across branches.
                composer.startReplaceGroup(1129753191)
                val dialog = dialogState.value!!
                var onPrimaryAction = composer.rememberedValue()
                // No key is given, so the primary action and the close callback are created once
                // each time the dialog group appears and are kept until the group is removed.
                if (onPrimaryAction === Composer.Empty) {
                    onPrimaryAction = DialogPrimaryAction()
                    composer.updateRememberedValue(onPrimaryAction)
                }
                var onClose = composer.rememberedValue()
                if (onClose === Composer.Empty) {
                    onClose = ClearStateCallback(dialogState, 1)
                    composer.updateRememberedValue(onClose)
                }
                val actionsChanged = composer.changedInstance(actions)
                var onAction = composer.rememberedValue()
                if (actionsChanged || onAction === Composer.Empty) {
                    onAction = MenuActionStateCallback(1, actions, isLoadingState)
                    composer.updateRememberedValue(onAction)
                }
                MenuDialog(
                    dialog,
                    onPrimaryAction as () -> Unit,
                    onClose as () -> Unit,
                    onAction as (Any?) -> Unit,
                    composer,
                    432,
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1130559470)
                composer.endReplaceGroup()
            }
            val errorState = this.errorState
            // This check is independent of the dialog check, so the menu dialog and the error
            // sheet can both be composed in the same pass.
            if (errorState.value != null) {
                composer.startReplaceGroup(1130609287)
                val errorType = errorState.value!!
                var onDismiss = composer.rememberedValue()
                if (onDismiss === Composer.Empty) {
                    onDismiss = DismissStateCallback(errorState, 2)
                    composer.updateRememberedValue(onDismiss)
                }
                // Passing null makes errorDialog fall back to koinViewModel for its view model.
                errorDialog(null, errorType, onDismiss as () -> Unit, composer, 384)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1130800526)
                composer.endReplaceGroup()
            }
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
