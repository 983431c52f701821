/*
 * Holds four shared composable lambdas, each built once when the object is first accessed. Each
 * one wraps one of the shimmer placeholder item classes for use as lazy list content.
 */
package grouppage

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object GroupPageItems {
    val headerItem: androidx.compose.runtime.internal.ComposableLambda = composableLambdaInstance(-1024914587, false, GroupPageFirstItem())
    val listItem: androidx.compose.runtime.internal.ComposableLambda = composableLambdaInstance(-1708617124, false, GroupPageSpacedItems())
    val footerItem: androidx.compose.runtime.internal.ComposableLambda = composableLambdaInstance(-2069076835, false, GroupPageSingleItem())
    val dividerItem: androidx.compose.runtime.internal.ComposableLambda = composableLambdaInstance(1865430750, false, GroupPageDividerItems())
}
