package app.di.features

import app.filters.adapters.BusinessFlowProvider
import app.preferences2.BusinessTypeFilterHolder
import d2.d_2
import org.koin.core.definition.Definition
import maps.ui.c3_2

val businessTypeFlowDefinition: Definition<BusinessFlowProvider> = {
    BusinessFlowProvider(
        businessTypeFilterHolder = get<BusinessTypeFilterHolder>()
    )
}

/**
 * For example, x = 1.0f and y = 0.5f arrive packed as 0x3F800000_3F000000.
 */
val setAnchor: c3_2.(d_2) -> Unit = { anchor ->
    // x is packed into the high 32 bits, y into the low 32 bits
    val x = Float.fromBits((anchor.a shr 32).toInt())
    val y = Float.fromBits((anchor.a and 0xffffffffL).toInt())
    b.setInfoWindowAnchor(x, y)
}
