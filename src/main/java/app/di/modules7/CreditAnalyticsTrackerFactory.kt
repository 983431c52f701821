package app.di.modules7

import billing.credit.CreditAnalyticsTracker
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CreditAnalyticsTrackerFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * The parameters are ignored, and the context comes from the scope through
     * Koin's androidContext.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        val context = p1.androidContext()
        return CreditAnalyticsTracker(context)
    }
}
