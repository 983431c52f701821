/*
 * Renders the cashier search screen's scaffold body. It draws a full-size column padded by the
 * scaffold insets, with the search field inside a padded box at the top. Below the field it shows
 * either the empty-state screen or a LazyColumn of restaurants, chosen by isEmpty. All screen data
 * comes in through MutableState holders and the presenter given to the constructor, and this class
 * only reads them. Each callback passed to a child is kept in the composer's remembered slots and
 * rebuilt only when the inputs it captures change, so children see the same lambda across
 * recompositions.
 */
package app.ui.mobilepayment

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.groceries.ui.ColorTokens
import app.mobilepayment.compose.CashierEmptyStateScreens
import app.mobilepayment.restaurants.RestaurantsSearchViewModelBase
import app.ui.search.SearchFieldLambda
import com.alvora.tbapp.features.mobilepayment.restaurants.compose.CashierEmptyStateType

/**
 * Scaffold content: a column holding the search field and, below it, either the
 * empty state or the list of restaurants.
 */
class CashierContent(
    val presenter: RestaurantsSearchViewModelBase,
    val inputState: LazyListState,
    val context: Context,
    val searchState: MutableState<TextFieldValue>,
    val isEmpty: MutableState<Boolean>,
    val hasActiveCard: MutableState<Boolean>,
    val results: MutableState<List<Any?>>,
    val restaurants: MutableState<List<Any?>>,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(p1: PaddingValues, p2: Composer, p3: Int) {
        // When the caller has not already said whether the padding changed (bits under mask 6 are
        // clear), the composer is asked and the result is recorded as 4 for changed or 2 for
        // unchanged.
        var dirty = p3
        if (dirty and 6 == 0) {
            dirty = dirty or (if (p2.changed(p1)) 4 else 2)
        }
        // The body runs unless these flags say nothing changed and skipping is allowed; otherwise
        // the else branch reuses the previous output.
        if (p2.shouldExecute(dirty and 19 != 18, dirty and 1)) {
            // The padding from p1 is applied before the background, so the background fills only
            // the inset area.
            val modifier = Modifier.fillMaxSize().padding(p1).background(ColorTokens.screenBackground, RectangleShape)
            val columnMeasure = columnMeasurePolicy(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                `$composer` = p2,
                `$changed` = 0,
            )
            val hash = p2.compositeKeyHashCode.hashCode()
            val locals = p2.currentCompositionLocalMap
            val resolved = p2.materializeModifier(modifier)
            // Emits the outer column's layout node: startReusableNode opens it, and on first
            // composition (inserting) a new node is created, while later passes reuse the existing
            // one. The Updater calls then push the measure policy, composition locals, key hash
            // and modifier into that node. The node stays open until the endNode near the end of
            // this block, so everything emitted before that becomes its child.
            ComposeUiNode.Companion.let { companion ->
                if (p2.applier !is Applier<*>) {
                    invalidApplier()
                }
                p2.startReusableNode()
                if (p2.inserting) {
                    p2.createNode(companion.Constructor)
                } else {
                    p2.useNode()
                }
                Updater.set(p2, columnMeasure, companion.SetMeasurePolicy)
                Updater.set(p2, locals, companion.SetResolvedCompositionLocals)
                Updater.set(p2, hash, companion.SetCompositeKeyHash)
                Updater.reconcile(p2, companion.ApplyOnDeactivatedNodeAssertion)
                Updater.set(p2, resolved, companion.SetModifier)

                // The search field sits in a full-width box with 16dp above and below, emitted
                // with the same node sequence as the column and closed by the endNode right after
                // the search view.
                val innerModifier = Modifier.fillMaxWidth(1F).padding(vertical = 16.dp)
                val boxMeasure = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val innerHash = p2.compositeKeyHashCode.hashCode()
                val innerLocals = p2.currentCompositionLocalMap
                val innerResolved = p2.materializeModifier(innerModifier)
                if (p2.applier !is Applier<*>) {
                    invalidApplier()
                }
                p2.startReusableNode()
                if (p2.inserting) {
                    p2.createNode(companion.Constructor)
                } else {
                    p2.useNode()
                }
                Updater.set(p2, boxMeasure, companion.SetMeasurePolicy)
                Updater.set(p2, innerLocals, companion.SetResolvedCompositionLocals)
                Updater.set(p2, innerHash, companion.SetCompositeKeyHash)
                Updater.reconcile(p2, companion.ApplyOnDeactivatedNodeAssertion)
                Updater.set(p2, innerResolved, companion.SetModifier)

                var callback = p2.rememberedValue()
                // The non-short-circuit or makes both changed checks run on every pass, because
                // each check reads and updates a stored composer slot and skipping one would shift
                // later slots. A new SearchFieldLambda is built only when searchState or the
                // presenter instance differs from last time, or on the first pass.
                if (p2.changed(searchState) or p2.changedInstance(presenter) || callback === Composer.Empty) {
                    callback = SearchFieldLambda(1, presenter, searchState)
                    p2.updateRememberedValue(callback)
                }
                MobilePaymentRestaurantsSearchView(
                    searchValue = searchState.value,
                    showListingPrompt = true,
                    onSearchChange = callback as (TextFieldValue) -> Unit,
                    modifier = null,
                    `$composer` = p2,
                    `$changed` = 48,
                    `$default` = 8,
                )
                p2.endNode()

                // Each branch opens its own replaceable group with a distinct key, so when isEmpty
                // flips the composer drops one branch's content and builds the other's instead of
                // mixing their slots.
                if (isEmpty.value) {
                    p2.startReplaceableGroup(1254795467)
                    // With an active card the plain no-results screen is shown; without one, the
                    // variant for having no active card is shown.
                    val emptyType = if (hasActiveCard.value) {
                        CashierEmptyStateType.NO_RESULTS
                    } else {
                        CashierEmptyStateType.NO_RESULTS_NO_ACTIVE_CARD
                    }
                    // The results state is what feeds the empty screen's card list.
                    val cards = results.value
                    var handler = p2.rememberedValue()
                    // The card handler captures only the presenter, so it is rebuilt only when the
                    // presenter instance changes.
                    if (p2.changedInstance(presenter) || handler === Composer.Empty) {
                        handler = CardSelectionHandler(presenter)
                        p2.updateRememberedValue(handler)
                    }
                    CashierEmptyStateScreens.CashierEmptyState(
                        type = emptyType,
                        cards = cards,
                        hasActiveProvider = false,
                        onSelectCard = handler as (String, Boolean) -> Unit,
                        restaurants = null,
                        onCardSelected = null,
                        `$composer` = p2,
                        `$changed` = 384,
                        `$default` = 48,
                    )
                    p2.endReplaceableGroup()
                } else {
                    p2.startReplaceableGroup(1255429293)
                    val listModifier = Modifier.fillMaxWidth(1F)
                    val contentPadding = PaddingValues(vertical = 16.dp)
                    val spacing = Arrangement.spacedBy(8.dp)
                    var listHandler = p2.rememberedValue()
                    // The list content captures the MutableState holders themselves, not their
                    // values, so new restaurants or cards are read when the lambda runs without
                    // rebuilding it. Here hasActiveCard is passed as the footer flag, so the money
                    // cards appear under the list only while a card is active.
                    if (p2.changedInstance(presenter) or p2.changedInstance(context) || listHandler === Composer.Empty) {
                        listHandler = CashierListContent(restaurants, presenter, hasActiveCard, context, results)
                        p2.updateRememberedValue(listHandler)
                    }
                    // Touch scrolling is turned off for this list; its position comes only from
                    // inputState.
                    LazyColumn(
                        modifier = listModifier,
                        state = inputState,
                        contentPadding = contentPadding,
                        verticalArrangement = spacing,
                        horizontalAlignment = null,
                        flingBehavior = null,
                        userScrollEnabled = false,
                        overscrollEffect = null,
                        content = listHandler as (LazyListScope) -> Unit,
                        `$composer` = p2,
                        `$changed` = 24966,
                        `$default` = 488,
                    )
                    p2.endReplaceableGroup()
                }
                // Closes the outer column node opened above.
                p2.endNode()
            }
        } else {
            p2.skipToGroupEnd()
        }
    }
}
