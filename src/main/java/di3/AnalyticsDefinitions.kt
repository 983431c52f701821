/*
 * Declares Koin modules and a saver lambda. They provide one shared cart summary builder, a
 * suspend action adapter built from the injected user data source, and one shared analytics log
 * tree built from two injected dependencies.
 */
package di3

import org.koin.core.module.Module
import app.account4.SuspendAction
import app.account4.SuspendActionAdapter
import app.analytics3.AnalyticsLogTree
import cartsummary.CartSummaryBuilder
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import org.koin.dsl.module
import androidx.compose.runtime.saveable.SaverScope

// Saves the grid's scroll position as its first visible index and that item's offset.
val purchaseCartIdsParam = { _: SaverScope, value: LazyStaggeredGridState ->
    listOf(value.firstVisibleItemIndex, value.firstVisibleItemScrollOffset)
}

val app62: Module = module {
    single<CartSummaryBuilder> { CartSummaryBuilder() }
}

val definitionTwo: Module = module {
    // A factory, so each get() returns a new adapter.
    factory<SuspendAction> {
        SuspendActionAdapter(userDataSource = get())
    }
}

val definitionFour: Module = module {
    single {
        AnalyticsLogTree(
            googleAnalytics = get(),
            reporter = get()
        )
    }
}
