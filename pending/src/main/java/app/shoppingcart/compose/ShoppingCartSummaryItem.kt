package app.shoppingcart.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import app.checkout.BillingSummary
import app.dish2.DishFlag
import delivery.rules.DeliveryRuleBase

import app.ui.shared.u2_2
import app.lambdas.a8_2

import app.ui.compose2.ThemeColors

/**
 * Last item in the lazy list used to display [BillingSummary].
 *
 * @param dishesState List state passed to the billing summary
 * @param priceState Delivery rule state
 * @param loadingState Checkout box loading state
 * @param totalState Amount state passed to the billing summary
 */
class ShoppingCartSummaryItem(
    private val dishesState: MutableState<List<DishFlag>>,
    private val priceState: MutableState<DeliveryRuleBase>,
    private val loadingState: MutableState<Boolean>,
    private val totalState: MutableDoubleState
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // When this check fails, the previous output is kept by skipping to the group end.
        if (composer.t(changed and 1, (changed and 0x11) != 16)) {
            val color = ThemeColors.backgroundColor
            // Draws the same divider the dish rows use, since the last dish row has none.
            a8_2.a(
                u2_2.h(Modifier, 16f, 0.0f, 2),
                1f,
                color,
                composer,
                438,
                0
            )

            // billingLines is always null here. The states are read during composition, so a
            // change to dishes, rule, loading flag or total recomposes this item.
            BillingSummary.renderBillingSummary(
                modifier = Modifier,
                dishes = dishesState.value,
                billingLines = null,
                deliveryRule = priceState.value,
                isLoading = loadingState.value,
                totalPrice = totalState.doubleValue,
                composer = composer,
                changed = 390
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
