/*
 * Implements the subscription contract by passing each body straight to JalroTecApi and returning
 * its result unchanged.
 */
package features.jalrotec

import app.jalrotec.api.JalroTecApi
import com.alvora.tbapp.features.auto_credit.models.JalroTecSubscriptionBody

class JalroTecSubscriptionApiImpl(
    private val delegate: JalroTecApi
) : JalroTecSubscriptionApi {

    override suspend fun subscribe(body: JalroTecSubscriptionBody): Any? = delegate.subscribe(body)
}
