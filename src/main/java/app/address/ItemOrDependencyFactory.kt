/*
 * Dispatches on kind. Kind 0 is an empty composable body. Any other kind resolves
 * BillingRepository and CoroutineDispatchers from a Koin Scope and builds a
 * BillingReportRepositoryImpl from them. The order of those two lookups matches the constructor's
 * parameters.
 */
package app.address

import androidx.compose.runtime.Composer
import app.billing.repository.BillingRepository
import coroutines.CoroutineDispatchers
import features.billing.BillingReportRepositoryImpl

/** Kind 0 is an empty composable; any other kind builds a [BillingReportRepositoryImpl]. */
class ItemOrDependencyFactory(val kind: Int) : (Any?, Any?) -> Any? {

    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val composerFactory = first as Composer
                val changed = second as Int
                // Kind 0 composes nothing; skipToGroupEnd() is called only when shouldExecute returns false.
                if (!composerFactory.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composerFactory.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val scope = first as org.koin.core.scope.Scope
                // Each dependency is looked up by class with no qualifier or parameters and then
                // cast, so a missing definition or one of the wrong type fails here.
                return BillingReportRepositoryImpl(
                    scope.get<Any>(BillingRepository::class, null, null) as BillingRepository,
                    scope.get<Any>(CoroutineDispatchers::class, null, null) as CoroutineDispatchers
                )
            }
        }
    }
}
