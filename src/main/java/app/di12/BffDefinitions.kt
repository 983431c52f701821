package app.di12

import app.moneycard3.UpdateMoneyCardPort
import app.moneycard.activation.ActivateMoneyCardViewModel
import mobilepayment.api.MobilePaymentApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import app.jalrotec.api.JalroTecApi
import app.moneycard.MoneyCardServiceImpl
import app.moneycard3.UpdateMoneyCardAdapter
import app.review.network.ReviewOrderApi
import cards.moneycard.api.MoneyCardApi
import orders.OrdersApi

/**
 * Koin definition factory keyed by index: 0 builds ActivateMoneyCardViewModel, 2 to 7 its money-card
 * repository chain and the other APIs, and every other index falls through to creating the
 * mobile-payment API.
 */
class BffDefinitions(private val definitionIndex: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return when (definitionIndex) {
            0 -> {
                ActivateMoneyCardViewModel(
                    repository =
                        scope.get<UpdateMoneyCardPort>(UpdateMoneyCardPort::class, null, null)
                )
            }

            // The money-card repository behind the activation port, and the APIs that the
            // money-card, order and review repositories ask for.
            2 -> UpdateMoneyCardAdapter(scope.get())
            3 -> MoneyCardServiceImpl(scope.get(), scope.get(), scope.get())
            4 -> scope.get<Retrofit>().create(MoneyCardApi::class.java)
            5 -> scope.get<Retrofit>(named("NEXT_RETROFIT")).create(ReviewOrderApi::class.java)
            6 -> scope.get<Retrofit>(named("BFF_RETROFIT")).create(JalroTecApi::class.java)
            7 -> scope.get<Retrofit>(named("BFF_RETROFIT")).create(OrdersApi::class.java)

            else -> {
                // Needs a Retrofit registered under exactly this qualifier, or Koin's get throws
                // when resolving.
                val qualifier = named("BFF_RETROFIT")
                scope.get<Retrofit>(
                    Retrofit::class,
                    qualifier,
                    null
                ).let {
                    it.create(MobilePaymentApi::class.java)
                }
            }
        }
    }
}
