/*
 * Given padding values, emits a layout node containing the search results list. It adds an element
 * from g1.re_2.a while loadingState is true, and SearchFragmentUi while cancelVisible is true. The
 * list builder is a SearchResultsList kept in the composer and rebuilt when the composer.D checks
 * on context or callbacks report true or nothing is cached yet. The reset lambda passed to
 * SearchFragmentUi is created once and stored. The node follows the same composer.G, Updater and
 * composer.v sequence as SearchCancelRow, so these calls must stay in order and balanced.
 */
package app.compose

import android.content.Context
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.groceries.ui.ColorTokens

class SearchResultsScreen(
    val searchBarState: LazyListState,
    val context: Context,
    val callbacks: GroceriesMenuCallbacks,
    val resultsState: MutableState<*>,
    val selectedState: MutableState<*>,
    val loadingState: MutableState<*>,
    val cancelVisible: MutableState<*>,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ) {
        val paddingValues = p1 as PaddingValues
        val composer = p2 as Composer
        val changed = p3 as Int
        // Only when bits 1 and 2 of changed are clear is paddingValues checked with composer.O,
        // which adds 4 or 2. For example, changed = 0 becomes 4 or 2, while changed = 6 stays 6.
        val i = if ((changed and 6) == 0) changed or (if (composer.O(paddingValues)) 4 else 2) else changed
        // With i = 4, (4 and 19) is 0, which is not 18, so the content is drawn; i = 18 takes the
        // composer.H path.
        if (composer.t(i and 1, (i and 19) != 18)) {
            val backgroundColor = e2.x0_2.f
            val shape = e2.a2_2.a
            val boxModifier = a0.p_2.b(SizeKt.c, backgroundColor, shape)
            val measurePolicy = g0.n_2.d(Alignment.Companion.a, false)
            val compositeKeyHash = composer.n().hashCode()
            val currentCompositionLocalMap = composer.q()
            val composed = x1.i_2.c(composer, boxModifier)
            val constructor = ComposeUiNode.Companion.b_4
            // If composer.l returns null, t_2.c runs and a NullPointerException is thrown before
            // the node is started.
            if (composer.l() == null) {
                kotlin.jvm.internal.t_2.c()
                throw NullPointerException()
            }
            composer.G()
            if (composer.h()) {
                composer.w(constructor)
            } else {
                composer.s()
            }
            Updater.c(composer, measurePolicy, ComposeUiNode.Companion.f_4)
            Updater.c(
                composer,
                currentCompositionLocalMap,
                ComposeUiNode.Companion.e_4,
            )
            Updater.a(composer, compositeKeyHash, ComposeUiNode.Companion.g)
            Updater.b(composer, ComposeUiNode.Companion.h)
            Updater.c(
                composer,
                composed,
                ComposeUiNode.Companion.d_4,
            )
            val modifier = Modifier
            // The list reuses the background color and shape of the outer node and also gets
            // SizeKt.d with 1.0f.
            val listModifier = a0.p_2.b(SizeKt.d(modifier, 1.0f), backgroundColor, shape)
            val horizontalPadding = 16f
            // The first and third values are 16f and the fourth is 0. The second follows
            // paddingValues.d(), so it changes with the padding handed in.
            val contentPadding =
                PaddingKt.b(
                    horizontalPadding,
                    paddingValues.d(),
                    horizontalPadding,
                    0.0f,
                    8,
                )
            val composer2 = context
            // Both checks run so that the composer records each of them.
            val it =
                composer.D(composer2) or
                    composer.D(callbacks)
            var value = composer.B()
            val composer3 = callbacks
            val empty = Composer.Companion.a
            // A new SearchResultsList is built and stored with composer.u when either check
            // reports true or the cached value is Composer.Companion.a. resultsState and
            // selectedState are not checked, so they are captured only when one of those
            // conditions holds.
            if (it || value === empty) {
                value =
                    SearchResultsList(
                        itemsState = resultsState,
                        context = composer2,
                        callbacks = composer3,
                        selectionState = selectedState,
                    )
                composer.u(value)
            }
            // The cached slot is untyped, which is why value is cast to Function1. searchBarState
            // is passed straight through with the content padding.
            i0.e_2.a(
                listModifier,
                searchBarState,
                contentPadding,
                null,
                null,
                null,
                false,
                null,
                value as Function1<Any?, Unit>,
                composer,
                6,
                504,
            )
            // A value in loadingState that is not a Boolean fails the cast. When it is true, the
            // element is sized 35f, aligned with Alignment.Companion.e and colored
            // ColorTokens.accent.
            val isLoading = loadingState.value as Boolean
            if (isLoading) {
                composer.P(-991788591)
                val indicatorColor = ColorTokens.accent
                val indicatorModifier = SizeKt.m(modifier, 35f)
                val center = Alignment.Companion.e
                g1.re_2.a(
                    g0.t_2.a.i(indicatorModifier, center),
                    indicatorColor,
                    0.0f,
                    0L,
                    0,
                    0.0f,
                    composer,
                    48,
                    60,
                )
                composer.J()
            } else {
                composer.P(-991566166)
                composer.J()
            }
            // Each visibility branch opens with composer.P under its own key and closes with
            // composer.J, even the branch that draws nothing.
            val show =
                cancelVisible.value as Boolean
            if (show) {
                composer.P(-991522487)
                var value2 = composer.B()
                // ResetStateLambda is created only when the slot holds Composer.Companion.a, so it
                // keeps the selectedState and cancelVisible from the first pass that reached this
                // branch.
                if (value2 === empty) {
                    value2 =
                        ResetStateLambda(
                            selectedState = selectedState,
                            cancelVisible = cancelVisible,
                        )
                    composer.u(value2)
                }
                // The last argument is i shl 3 and 112 or 390. For i = 4 this is 32 or 390 = 422,
                // and for i = 6 it is 48 or 390 = 438.
                SearchFragmentUi(
                    paddingValues,
                    value2 as Function0<Unit>,
                    composer,
                    i shl 3 and 112 or 390,
                )
                composer.J()
            } else {
                composer.P(-991214006)
                composer.J()
            }
            // composer.v pairs with composer.G above and runs after both optional children,
            // whichever branches were taken.
            composer.v()
        } else {
            composer.H()
        }
    }
}
