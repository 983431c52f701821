/*
 * Builds one of three objects for Koin, chosen by the id fixed at construction: 0 gives the
 * billing status use case, 1 the service code tracker, and any other id the payment methods
 * fetcher, with dependencies resolved from the Scope passed first.
 */
package app.di4

import app.billing.repository.BillingRepository
import billingdomain.BillingStatusUseCaseImpl
import coroutines.CoroutineDispatchers
import notifications.NotificationScheduler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import payments.PaymentMethodsFetcher
import app.restaurant.api.RestaurantRepository
import app.analytics.FirebaseServiceCodeTracker

/** Koin definitions selected by [id]. */
class CartDefinitions(val id: Int) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as Scope
        // The parameters holder is only type-checked; no branch reads from it.
        p2 as ParametersHolder
        return when (id) {
            0 -> BillingStatusUseCaseImpl(scope.get<BillingRepository>(), scope.get<NotificationScheduler>())
            1 -> FirebaseServiceCodeTracker()
            else -> PaymentMethodsFetcher(scope.get<RestaurantRepository>(), scope.get<CoroutineDispatchers>())
        }
    }
}
