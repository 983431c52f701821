/*
 * Serves as the composable body for one of two lazy-list entries, chosen by which constructor
 * built the object. Variant 0 shows the money cards under the cashier list and routes card
 * selection to the restaurants presenter. Variant 1 shows the cuisine filter row for a dine-in
 * view model. Both variants store their inputs in the same untyped fields, and invoke casts them
 * back according to variant. As a result, a field's type is only valid for the variant that set
 * it.
 */
package app.ui.mobilepayment

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.passwordauth2.ContentLambda
import app.nav.graph.NavLambdaAdapter
import app.mobilepayment.restaurants.RestaurantsSearchViewModelBase
import app.restaurants.dinein2.DineInViewModelBase
import app.restaurants.filters.CuisineFilterRow

class CashierItemContent : (Any, Composer, Int) -> Unit {
    // 0: money cards for the cashier list, 1: cuisine filter row.
    val variant: Int

    /**
     * Holds the Context for variant 0 and the DineInViewModelBase for variant 1.
     */
    val first: Any
    val listState: MutableState<List<Any?>>
    /**
     * Holds the search presenter for variant 0 and the selected-categories state for variant 1.
     */
    val second: Any

    constructor(
        context: Context,
        presenter: RestaurantsSearchViewModelBase,
        cards: MutableState<List<Any?>>,
    ) {
        variant = 0
        first = context
        second = presenter
        listState = cards
    }

    constructor(
        viewModel: DineInViewModelBase,
        cuisines: MutableState<List<Any?>>,
        categories: MutableState<List<Any?>>,
    ) {
        variant = 1
        first = viewModel
        this.listState = cuisines
        second = categories
    }

    override fun invoke(p1: Any, p2: Composer, p3: Int) {
        // Only the two constructors set variant, to 0 or 1, so the else branch is the cuisine row.
        when (variant) {
            0 -> {
                val context = first as Context
                val presenter = second as RestaurantsSearchViewModelBase
                if (p2.shouldExecute(
                        p3 and 17 != 16,
                        p3 and 1,
                    )
                ) {
                    val cards = listState.value
                    var callback = p2.rememberedValue()
                    // NavLambdaAdapter wraps the presenter and is kept across recompositions until
                    // a different presenter instance arrives.
                    if (p2.changedInstance(presenter) || callback === Composer.Empty) {
                        callback = NavLambdaAdapter(presenter)
                        p2.updateRememberedValue(callback)
                    }
                    MobilePaymentMoneyCards(
                        context = context,
                        cards = cards,
                        onSelectCard = callback as (String, Boolean) -> Unit,
                        `$composer` = p2,
                        `$changed` = 0,
                    )
                } else {
                    p2.skipToGroupEnd()
                }
            }

            else -> {
                val viewModel = first as DineInViewModelBase
                // Unchecked cast; it holds only because the variant-1 constructor stores a
                // MutableState of a list here.
                val categoriesState = second as MutableState<List<Any?>>
                if (p2.shouldExecute(p3 and 17 != 16, p3 and 1)) {
                    val cuisines = listState.value
                    val categories = categoriesState.value
                    var onFilterChange = p2.rememberedValue()
                    // The filter-change lambda is rebuilt only when the view model instance
                    // changes, and it is created with the argument 1.
                    if (p2.changedInstance(viewModel) || onFilterChange === Composer.Empty) {
                        onFilterChange = ContentLambda(viewModel, 1)
                        p2.updateRememberedValue(onFilterChange)
                    }
                    CuisineFilterRow(
                        cuisines = cuisines,
                        selectedCategories = categories,
                        selectedCuisine = null,
                        onFilterChange = onFilterChange as (Any?, Any?) -> Unit,
                        `$composer` = p2,
                        `$changed` = 0,
                        `$default` = 4,
                    )
                } else {
                    p2.skipToGroupEnd()
                }
            }
        }
    }
}
