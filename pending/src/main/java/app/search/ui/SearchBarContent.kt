/*
 * Builds the search screen body for the given padding values: a box node with a surface background
 * that holds the results list, then a loading indicator while items.isLoading and EmptyResults
 * while items.showEmptyResults. The list content is a SearchResultsContent kept in the composition
 * slot and rebuilt only when the invalid check on items, onQueryChange and onSearch is true or the
 * slot holds Composer.a_2.a.
 */
package app.search.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.s5_2

import theme.AppColors
import app.search.components.EmptyResults
import app.search.state.SearchUiState

import sdk.init.a2_2
import sdk.init.x0_2

import app.ui.shared.p3_2
import app.ui.shared.q4_2
import app.ui.shared.u2_2
import app.ui.shared.x2_2

import app.lambdas.re_2

import androidx.compose.foundation.lazy.LazyListState

class SearchBarContent(
    val fieldState: LazyListState,
    val items: SearchUiState,
    val onQueryChange: Function1<*, *>,
    val onSearch: () -> Unit,
    val onClear: () -> Unit,
) : Function3<x2_2, Composer, Int, Unit> {
    override fun invoke(paddingValues: x2_2, composer: Composer, i: Int): Unit {
        var i = i
        // When bits 1-2 of i are both zero, they are set to 4 or 2 from composer.O(paddingValues)
        // before any check reads them.
        if ((i and 6) == 0) {
            i = i or if (composer.O(paddingValues)) 4 else 2
        }
        // The mask 19 covers bits 0, 1 and 4; for example i = 18 or i = 22 gives false as the
        // second argument, while i = 19 gives true.
        if (composer.t(i and 1, (i and 19) != 18)) {
            val surfaceColor = p3_2.c
            val modifier = a0.p_2.b(surfaceColor, x0_2.f, a2_2.a)
            val boxMeasurePolicy = g0.n_2.d(androidx.compose.ui.Alignment.a_2.a, false)
            val parentComposition = composer.n().hashCode()
            val parentContext = composer.q()
            val appliedModifier = x1.i_2.c(composer, modifier)
            val f = androidx.compose.ui.node.ComposeUiNode.a_2.b_4
            // A null composer.l() ends the call with NullPointerException before any node is
            // emitted.
            if (composer.l() == null) {
                kotlin.jvm.internal.t_2.c()
                throw NullPointerException()
            }
            // Emits the box node and sets its measure policy, locals and modifier.
            composer.G()
            if (composer.h()) {
                composer.w(f)
            } else {
                composer.s()
            }
            s5_2.c(composer, boxMeasurePolicy, androidx.compose.ui.node.ComposeUiNode.a_2.f_4)
            s5_2.c(composer, parentContext, androidx.compose.ui.node.ComposeUiNode.a_2.e_4)
            s5_2.a(composer, parentComposition, androidx.compose.ui.node.ComposeUiNode.a_2.g)
            s5_2.b(composer, androidx.compose.ui.node.ComposeUiNode.a_2.h)
            s5_2.c(composer, appliedModifier, androidx.compose.ui.node.ComposeUiNode.a_2.d_4)
            // The second value is paddingValues.d() and the fourth is paddingValues.a() + 32, so
            // a() = 56 gives 88.
            val expandedElevation = u2_2.b(0.0f, paddingValues.d(), 0.0f, paddingValues.a() + 32, 5)
            val itemsState = items
            val invalid = composer.D(itemsState) or composer.O(onQueryChange) or composer.O(onSearch)
            var suggestionContent = composer.B()
            if (invalid || suggestionContent == Composer.a_2.a) {
                // onSearch fills the third parameter, which SearchResultsContent names onEmpty.
                suggestionContent = SearchResultsContent(itemsState, onQueryChange, onSearch)
                composer.u(suggestionContent)
            }
            i0.e_2.a(surfaceColor, fieldState, expandedElevation, null, null, null, false, null, suggestionContent as (i0.j0_2) -> Unit, composer, 6, 504)
            // Each overlay branch, even the empty one, opens P with its own key and ends with J.
            if (itemsState.isLoading) {
                composer.P(-1646622000)
                re_2.a(u2_2.j(g0.t_2.a.i(p3_2.m(androidx.compose.ui.Modifier, 35f), androidx.compose.ui.Alignment.a_2.b), 0.0f, paddingValues.d() + 24, 0.0f, 0.0f, 13), AppColors.accent, 0.0f, 0L, 0, 0.0f, composer, 48, 60)
                composer.J()
            } else {
                composer.P(-1646315968)
                composer.J()
            }
            if (itemsState.showEmptyResults) {
                composer.P(-1646263578)
                EmptyResults.Content(0, composer, onClear, q4_2.a(u2_2.j(g0.t_2.a.i(androidx.compose.ui.Modifier, androidx.compose.ui.Alignment.a_2.e), 0.0f, paddingValues.d() + 24, 0.0f, 0.0f, 13)))
                composer.J()
            } else {
                composer.P(-1645931072)
                composer.J()
            }
            composer.v()
        } else {
            composer.H()
        }
        return Unit
    }
}
