package app.address

import androidx.compose.runtime.r_2
import app.billing.repository.BillingRepository
import coroutines.CoroutineDispatchers
import features.billing.BillingReportRepositoryImpl

/** Kind 0 is an empty composable; any other kind builds a [BillingReportRepositoryImpl]. */
class ItemOrDependencyFactory(val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val composerFactory = first as r_2
                val changed = second as Int
                // Kind 0 composes nothing; H() is called only when t returns false.
                if (!composerFactory.t(changed and 1, (changed and 3) != 2)) {
                    composerFactory.H()
                }
                return Unit
            }
            else -> {
                // second is ignored; either dependency resolving to null throws at its cast.
                val scope = first as kh0.a_2
                return BillingReportRepositoryImpl(
                    scope.a(BillingRepository::class, null, null) as BillingRepository,
                    scope.a(CoroutineDispatchers::class, null, null) as CoroutineDispatchers
                )
            }
        }
    }
}
