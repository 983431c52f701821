/*
 * Suspending call that submits a JalroTecSubscriptionBody and returns an untyped result.
 */
package features.jalrotec

import com.alvora.tbapp.features.auto_credit.models.JalroTecSubscriptionBody

interface JalroTecSubscriptionApi {
    suspend fun subscribe(body: JalroTecSubscriptionBody): Any?
}
