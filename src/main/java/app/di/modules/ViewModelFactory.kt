/*
 * Kind 0 wraps a RestaurantListSource resolved from the Scope in a FlowSupplierAdapter; any other
 * kind ignores the first argument and returns the mask of the LineBreak passed second.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di.modules

import org.koin.core.scope.Scope
import app.brateren.RestaurantListSource
import delegates.FlowSupplierAdapter
import androidx.compose.ui.text.style.LineBreak

class ViewModelFactory(val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> FlowSupplierAdapter(
            (first as Scope).get<RestaurantListSource>(RestaurantListSource::class, null, null)
        )
        else -> {
            val parameters = second as LineBreak
            parameters.mask
        }
    }
}
