/*
 * Defines a business-type flow provider definition and a marker extension that sets the marker's
 * info window anchor from a Compose Offset.
 */
package app.di.features

import app.filters.adapters.BusinessFlowProvider
import app.preferences2.BusinessTypeFilterHolder
import androidx.compose.ui.geometry.Offset
import org.koin.core.definition.Definition
import com.google.android.gms.maps.model.Marker

internal val businessTypeFlowDefinition: Definition<BusinessFlowProvider> = {
    BusinessFlowProvider(
        businessRepository = get<BusinessTypeFilterHolder>()
    )
}

/**
 * The halves are reinterpreted with Float.fromBits rather than converted numerically, because
 * Offset stores the raw float bits.
 */
val setAnchor: Marker.(Offset) -> Unit = { anchor ->
    // x is packed into the high 32 bits, y into the low 32 bits
    val x = Float.fromBits((anchor.packedValue shr 32).toInt())
    val y = Float.fromBits((anchor.packedValue and 0xffffffffL).toInt())
    setInfoWindowAnchor(x, y)
}
