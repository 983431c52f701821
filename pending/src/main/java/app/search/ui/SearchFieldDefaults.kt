/*
 * Keeps one composable lambda, built once from SharedComposableLambda(1), that
 * SearchTextFieldContent passes to the search field.
 */
package app.search.ui

import app.common.ui.SharedComposableLambda

object SearchFieldDefaults {
    val emptyContent = androidx.compose.runtime.internal.composableLambdaInstance(-1183718059, false, SharedComposableLambda(1))
}
