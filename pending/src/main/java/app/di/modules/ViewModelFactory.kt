package app.di.modules

import org.koin.core.scope.Scope
import app.brateren.RestaurantListSource
import delegates.FlowSupplierAdapter
import ui.text.style.e_2

class ViewModelFactory(val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Kind 0 resolves from the scope; other kinds return field a of the parameters unchanged.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> FlowSupplierAdapter(
            (first as Scope).get<RestaurantListSource>(RestaurantListSource::class, null, null)
        )
        else -> {
            val parameters = second as e_2
            parameters.a
        }
    }
}
