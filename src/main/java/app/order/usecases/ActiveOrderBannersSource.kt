package app.order.usecases

import com.alvora.tbapp.features.order.models.ActiveFenteNo
import kotlinx.coroutines.flow.Flow

/**
 * Supplies a stream of the current active order banner list.
 */
fun interface ActiveOrderBannersSource {

    /**
     * Returns a [Flow] of the active order banner list.
     */
    operator fun invoke(): Flow<List<ActiveFenteNo>>
}
