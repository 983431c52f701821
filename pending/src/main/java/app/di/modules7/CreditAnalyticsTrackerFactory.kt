package app.di.modules7

import billing.credit.CreditAnalyticsTracker
import formatting.CardNumberFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CreditAnalyticsTrackerFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * The parameters are ignored, and the context comes from the scope through
     * CardNumberFormatter.provideContext.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        val context = CardNumberFormatter.provideContext(p1)
        return CreditAnalyticsTracker(context)
    }
}
