package di3

import org.koin.core.module.Module
import app.account4.SuspendActionAdapter
import app.analytics3.AnalyticsLogTree
import cartsummary.CartSummaryBuilder
import staggeredgrid.o0_2
import org.koin.dsl.module
import saveable.u_2

// Saves the grid's scroll position as its index and offset arrays.
val purchaseCartIdsParam = { _: u_2, value: o0_2 ->
    listOf(value.c.b, value.c.d)
}

val app62: Module = module {
    single<CartSummaryBuilder> { CartSummaryBuilder() }
}

val definitionTwo: Module = module {
    factory {
        SuspendActionAdapter(userDataSource = get())
    }
}

val definitionFour: Module = module {
    // Shared instance. Both a FirebaseAnalytics binding and a crash reporter binding must be
    // registered.
    single {
        AnalyticsLogTree(
            googleAnalytics = get(),
            reporter = get()
        )
    }
}
