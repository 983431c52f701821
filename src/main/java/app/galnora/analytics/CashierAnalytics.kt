package app.galnora.analytics

import com.alvora.tbapp.features.mobilepayment.analytics.GenerateSource
import com.alvora.tbapp.features.mobilepayment.analytics.GenerateType

/** The analytics events of the cashier code screen. */
interface CashierAnalytics {
    fun trackCardSwitched()
    fun trackGenerate(source: GenerateSource, generateType: GenerateType)
    fun trackResetCode()
    fun trackSelectedCard(moneyCardId: String)
}
