/*
 * Holds three composable lambdas that each draw nothing, shared as ready-made content.
 */
package app.home2

import androidx.compose.runtime.Composable

object ComposableLambdaHolder {
    val placeholderContent: @Composable () -> Unit = {}
    val emptyContent: @Composable () -> Unit = {}
    val errorContent: @Composable () -> Unit = {}
}
