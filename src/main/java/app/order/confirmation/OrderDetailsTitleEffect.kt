/*
 * Writes a localized details title into titleState according to the selected route, with delivery
 * and pickup each reading their own string resource from the given context.
 */
package app.order.confirmation

import android.content.Context
import androidx.compose.runtime.MutableState
import com.alvora.tbapp.R
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import kotlinx.coroutines.CoroutineScope

internal class OrderDetailsTitleEffect(private val route: SelectedRoute, private val context: Context, private val titleState: MutableState<String>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any route other than delivery or pickup writes nothing, so titleState keeps whatever
        // value it already held.
        when (route) {
            SelectedRoute.DELIVERY -> {
                titleState.value = context.getString(R.string.page_order_confirmation_delivery_details_title)
            }

            SelectedRoute.PICKUP -> {
                titleState.value = context.getString(R.string.page_order_confirmation_pickup_details_title)
            }

            else -> Unit
        }
    }
}
