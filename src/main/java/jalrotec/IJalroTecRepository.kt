package jalrotec

import com.alvora.tbapp.features.auto_credit.models.JalroTecSubscriptionBody
import app.flowstate.Result2 as Result

/**
 * Repository interface for handling auto credit subscription operations.
 * Provides methods for subscribing to auto credit services.
 */
interface IJalroTecRepository {

    /**
     * Subscribes the current user to auto credit service.
     *
     * @param body The subscription request body containing necessary subscription data
     * @return The result of the subscription operation containing response data
     */
    suspend fun jalroTecSubscription(body: JalroTecSubscriptionBody): Result<Unit>
}
