package app.shoppingcart.compose

import android.content.Context

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import app.dish2.DishFlag
import app.order.ui.OrderViewModel
import delivery.rules.DeliveryRuleBase

import ui.IndexedKey

import java.text.DecimalFormat

/**
 * Content of the cart list: one row per dish, then the summary item.
 *
 * @param dishesState Dishes in the cart state
 * @param context Activity context
 * @param viewModel Shopping cart view model
 * @param choicesState Currency format state
 * @param userNameState Loading flag state
 * @param selectedIndexState Restaurant id state
 * @param priceState List state passed to the summary item
 * @param businessTypeState Delivery rule state
 * @param errorState Summary loading state
 * @param scrollState Amount state passed to the summary item
 */
class ShoppingCartLazyListContent(
    private val dishesState: MutableState<List<DishFlag>>,
    private val context: Context,
    private val viewModel: OrderViewModel,
    private val choicesState: MutableState<DecimalFormat>,
    private val userNameState: MutableState<Boolean>,
    private val selectedIndexState: MutableIntState,
    private val priceState: MutableState<List<DishFlag>>,
    private val businessTypeState: MutableState<DeliveryRuleBase>,
    private val errorState: MutableState<Boolean>,
    private val scrollState: MutableDoubleState
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Read once, so the count, keys and rows all come from the same list.
        val dishes = dishesState.value
        val itemKey = IndexedKey(1)
        val count = dishes.size
        // The arguments are positional: the second gives each item's key, the third its content
        // type, and the last its row. Lazy list keys must be unique across items.
        scope.items(
            count,
            IndexedItemContent(itemKey, dishes),
            ItemKeyProvider(dishes),
            q1.j_2(
                true,
                2039820996,
                DishListItemContent(
                    dishes,
                    context,
                    viewModel,
                    choicesState,
                    userNameState,
                    selectedIndexState,
                    dishesState
                )
            )
        )
        // The summary is added after every dish row, so it is always last. Because the last dish
        // row draws no divider, the summary draws its own.
        val summaryItem = ShoppingCartSummaryItem(priceState, businessTypeState, errorState, scrollState)
        // No key is given, so this item is keyed by its position.
        scope.item(content = q1.j_2(true, -1118575497, summaryItem))
    }
}
