/*
 * Holds six composable lambda singletons, named loading, empty, error, header, footer and section.
 * Each is built once, on first access to the object, by wrapping a new content class instance with
 * a fixed integer key and tracking turned off.
 */
package app.restaurants.list

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableLambdas {

    val loadingItem: ComposableLambda = composableLambdaInstance(
        -1828849766, false, LoadingItemContent(),
    )

    val emptyItem: ComposableLambda = composableLambdaInstance(
        1086265091, false, EmptyItemContent(),
    )

    val errorItem: ComposableLambda = composableLambdaInstance(
        -1200595515, false, ErrorItemContent(),
    )

    val headerItem: ComposableLambda = composableLambdaInstance(
        1322434914, false, HeaderItemContent(),
    )

    val footerItem: ComposableLambda = composableLambdaInstance(
        -964425692, false, FooterItemContent(),
    )

    val sectionItem: ComposableLambda = composableLambdaInstance(
        1558604737, false, SectionItemContent(),
    )

}
