package app.di.modules

import com.alvora.tbapp.features.restaurants.list.modules.RestaurantInfoBuilder
import ui.e2_2
import ui.y2_2
import saveable.u_2
import kotlin.collections.arrayListOf

class ListItemsFactory(val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Every kind other than 0 takes the list branch.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> RestaurantInfoBuilder()
        else -> {
            val guard = first as u_2
            val parameters = second as y2_2

            // Four entries in field order a to d, each wrapped with the same e2_2.i and guard.
            arrayListOf(
                e2_2.a(parameters.a, e2_2.i, guard),
                e2_2.a(parameters.b, e2_2.i, guard),
                e2_2.a(parameters.c, e2_2.i, guard),
                e2_2.a(parameters.d, e2_2.i, guard)
            )
        }
    }
}
