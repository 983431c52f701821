/*
 * Supplies the decoration for the search text field. Given the inner field, it calls gj_2.a.b with
 * the query and a placeholder from SearchPlaceholderContent(hint). It also passes
 * SearchFieldDefaults.emptyContent, a trailing slot from HintAndClearLambda kind 0 with query and
 * onClear, the shape from o0.h_2.b(38), the colors from SearchBarKt.textFieldColors and zero
 * padding.
 */
package app.search.ui

import androidx.compose.runtime.Composer

import app.search.ui2.SearchBarKt

import app.ui.shared.b3_2

import app.lambdas.gj_2

import androidx.compose.ui.text.input.VisualTransformation

class SearchTextFieldContent(
    val query: String,
    val hint: String,
    val onClear: () -> Unit,
) : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {
    override fun invoke(innerTextField: Function2<Composer, Int, Unit>, composer: Composer, i: Int): Unit {
        var i = i
        if ((i and 6) == 0) {
            i = i or if (composer.D(innerTextField)) 4 else 2
        }
        if (composer.t(i and 1, (i and 19) != 18)) {
            val this_SearchBar = gj_2.a
            val padding = b3_2(0f, 0f, 0f, 0f)
            val shape = o0.h_2.b(38)
            val colors = SearchBarKt.textFieldColors(composer)
            // The interaction source is created only when the slot holds Composer.a_2.a, so later
            // calls reuse the stored one.
            var interactionSource = composer.B()
            if (interactionSource == Composer.a_2.a) {
                interactionSource = e0.m_2()
                composer.u(interactionSource)
            }
            val placeholder = q1.k.b(855745428, SearchPlaceholderContent(hint), composer)
            val trailingIcon = q1.k.b(831450659, HintAndClearLambda(0, query, onClear), composer)
            // The first flag word folds bits 1-3 of i, moved to bits 4-6, into a fixed constant.
            this_SearchBar.b(query, innerTextField, false, true, VisualTransformation.a_2.a, interactionSource as androidx.compose.foundation.interaction.MutableInteractionSource, false, placeholder, SearchFieldDefaults.emptyContent, trailingIcon, shape, colors, padding, null, composer, ((i shl 3) and 0x70) or 0x361b6d80, 102236166, 145536)
        } else {
            composer.H()
        }
        return Unit
    }
}
