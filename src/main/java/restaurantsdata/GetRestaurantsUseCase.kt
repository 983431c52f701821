package restaurantsdata

import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentBFFRestaurant
import kotlinx.coroutines.flow.Flow

/** The cashier restaurants, as a flow the search screen filters. */
fun interface GetRestaurantsUseCase {
    operator fun invoke(): Flow<List<MobilePaymentBFFRestaurant>>
}
