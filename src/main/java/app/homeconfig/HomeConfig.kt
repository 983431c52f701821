package app.homeconfig

import kotlinx.coroutines.flow.Flow

/** What the home offers to the user: the dine-in and cashier tabs. */
data class HomeConfig(val isDineInEnabled: Boolean = false, val isCashierEnabled: Boolean = false)

/** The current home configuration. */
fun interface HomeConfigSupplier {
    operator fun invoke(): HomeConfig
}

/** The home configuration as it changes. */
fun interface HomeConfigFlowProvider {
    operator fun invoke(): Flow<HomeConfig>
}
