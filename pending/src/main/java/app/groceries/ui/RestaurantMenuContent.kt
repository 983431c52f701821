/*
 * Chooses and draws the body under a restaurant menu's collapsing toolbar through the Compose
 * runtime. Grocery stores get a status screen, unscheduled preorders get nothing, and every other
 * case gets a list whose content object is kept in the composer. The class only carries captured
 * values: invoke reads the change flags to decide whether it may skip, then compares each captured
 * value with what the composer stored before to decide whether to rebuild the list content.
 */
package app.groceries.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.m5_2
import restaurant.menu.compose.StatusScreen
import app.ui.shared.CollapsingToolbarScope
import app.ui.shared.Navigator
import app.shoppingcart.RestaurantShoppingCart
import com.alvora.tbapp.features.orderoptions.models.OrderTime
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import delivery.rules.DeliveryRuleBase
import java.text.DecimalFormat

/**
 * Every value the body needs is a constructor field, so the composer can invoke the same object
 * again; isGroceryStore, businessType, isPreorder and selectedIndex only pick the branch or the
 * scroll block, while the rest go to RestaurantMenuListContent.
 */
class RestaurantMenuContent(
    private val isGroceryStore: Boolean,
    private val businessType: String,
    private val isPreorder: Boolean,
    private val isScheduled: Boolean,
    private val selectedIndex: Int,
    private val listState: i0.s0_2,
    private val toolbarHeight: Float,
    private val restaurant: RestaurantData,
    private val showProgress: Boolean,
    private val ruleType: DeliveryRuleBase?,
    private val orderTime: OrderTime?,
    private val priceFormat: DecimalFormat,
    private val deliveryFeeFormat: DecimalFormat,
    private val isEnabled: Boolean,
    private val items: List<*>,
    private val onDismiss: () -> Unit,
    private val onRetry: () -> Unit,
    private val horizontalPadding: Float,
    private val verticalPadding: Float,
    private val onDishClick: Function1<*, *>,
    private val onAddClick: Function1<*, *>,
    private val isReadOnly: Boolean,
    private val onBack: () -> Unit,
    private val scrollBehavior: m5_2,
    private val context: Context,
    private val banners: List<*>,
    private val cartState: if0.h0_2,
    private val navigator: Navigator,
    private val analytics: RestaurantShoppingCart,
    private val onItemClick: Function1<*, *>,
    private val onSelectOption: Function1<*, *>,
    private val onPromoClick: Function1<*, *>,
    private val isCartEnabled: Boolean,
    private val bottomInset: Float
) : Function3<CollapsingToolbarScope, Composer, Int, Unit> {
    override fun invoke(scope: CollapsingToolbarScope, composer: Composer, changed: Int) {
        var dirty = changed
        // Bits 1-3 of the change flags describe the receiver; compute them when the caller left them open.
        if ((dirty and 6) == 0) {
            // Bit 8 selects an identity comparison through changedInstance, and the result is
            // stored as 4 for changed or 2 for unchanged; for example, changed = 0 with a new
            // scope gives dirty = 4.
            dirty = dirty or if (if ((dirty and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)) 4 else 2
        }
        // Skips only when dirty and 0x13 equals 18, meaning the receiver is marked unchanged (2),
        // bit 16 is set and bit 1 is clear, and the composer also allows skipping.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            if (isGroceryStore) {
                // Each branch opens a replace group with its own key, so switching branch replaces
                // the stored contents instead of mixing them.
                composer.startReplaceGroup(548186143)
                val type = BusinessType.GROCERY_STORE.type
                StatusScreen(businessType == type, composer, 0)
                composer.endReplaceGroup()
            } else if (isPreorder && !isScheduled || isGroceryStore) {
                // Unscheduled preorders that are not grocery stores reach this empty group and
                // draw nothing.
                composer.startReplaceGroup(557772335)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(548718320)
                val index = selectedIndex
                val indexChanged = composer.changed(index)
                var offsetBlock = composer.rememberedValue()
                // The scroll block is rebuilt only when selectedIndex changes or nothing is stored
                // yet, so the modifier gets the same object across recompositions.
                if (indexChanged || offsetBlock == Composer.Empty) {
                    offsetBlock = SelectedIndexModifierBlock(index)
                    composer.updateRememberedValue(offsetBlock)
                }
                val modifier = g0.p3_2.d(g0.i2_2.a(x1.j_2.a_2.a, offsetBlock as Function1<*, *>), 1.0f)
                val contentPadding = g0.u2_2.b(0.0f, 0.0f, 0.0f, 150, 7)
                // Every captured value (and the receiver) invalidates the remembered list content.
                val invalid = composer.changed(toolbarHeight) or
                    composer.changedInstance(restaurant) or
                    composer.changed(showProgress) or
                    composer.changed(ruleType) or
                    composer.changedInstance(orderTime) or
                    composer.changedInstance(priceFormat) or
                    composer.changedInstance(deliveryFeeFormat) or
                    composer.changed(isEnabled) or
                    composer.changedInstance(items) or
                    composer.changed(onDismiss) or
                    composer.changed(onRetry) or
                    composer.changed(horizontalPadding) or
                    composer.changed(verticalPadding) or
                    composer.changed(onDishClick) or
                    composer.changed(onAddClick) or
                    composer.changed(isScheduled) or
                    composer.changed(isReadOnly) or
                    ((dirty and 0xe) == 4 || (dirty and 8) != 0 && composer.changedInstance(scope)) or
                    composer.changed(onBack) or
                    composer.changed(scrollBehavior) or
                    composer.changedInstance(context) or
                    composer.changedInstance(banners) or
                    composer.changed(listState) or
                    composer.changedInstance(cartState) or
                    composer.changed(navigator) or
                    composer.changedInstance(analytics) or
                    composer.changed(onItemClick) or
                    composer.changed(onSelectOption) or
                    composer.changed(onPromoClick) or
                    composer.changed(isCartEnabled) or
                    composer.changed(bottomInset)
                var content = composer.rememberedValue()
                // The checks are joined with non-short-circuit or, so every changed call runs on
                // each pass because each one records its value in the composer; the receiver check
                // reuses the flag bits and calls changedInstance only when bit 8 is set.
                if (invalid || content == Composer.Empty) {
                    // The constructor takes the checked values in its own order; adding a captured
                    // value needs both a changed check above and an argument here, or the list
                    // keeps stale content.
                    content = RestaurantMenuListContent(
                        isScheduled, isReadOnly, restaurant, banners, toolbarHeight, showProgress, ruleType,
                        orderTime, priceFormat, deliveryFeeFormat, isEnabled, items, onDismiss, onRetry,
                        bottomInset, horizontalPadding, verticalPadding, onDishClick, onAddClick, scope, onBack,
                        scrollBehavior, context, listState, cartState, navigator, analytics, onItemClick,
                        onSelectOption, onPromoClick, isCartEnabled
                    )
                    composer.updateRememberedValue(content)
                }
                // The list call and the remembered content receive the same listState object.
                i0.e_2.a(modifier, listState, contentPadding, null, null, null, false, null, content as Function1<*, *>, composer, 384, 504)
                composer.endReplaceGroup()
            }
        } else {
            // Nothing relevant changed, so the output from the last composition is kept.
            composer.skipToGroupEnd()
        }
    }
}
