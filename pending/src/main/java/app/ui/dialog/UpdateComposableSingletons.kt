package app.ui.dialog

import app.di.definitions.ComposeDefinitions
import app.di.definitions.ServiceDefinitions
import app.di4.RestaurantModuleDefinitions
import app.ui.compose.RestartableBlock

/**
 * These blocks are built once, on first access to this object, and every caller shares the same
 * instances.
 */
internal object UpdateComposableSingletons {
    val contentOne: RestartableBlock = RestartableBlock(
        false,
        -933782765,
        RestaurantModuleDefinitions(2)
    )
    val contentTwo: RestartableBlock = RestartableBlock(
        false,
        -75751949,
        ComposeDefinitions(1)
    )
    val contentThree: RestartableBlock = RestartableBlock(
        false,
        1216239389,
        ServiceDefinitions(1)
    )
}
