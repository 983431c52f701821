/*
 * Groups an optional active rule with single, daily and monthly limits; the rule defaults to null
 * and each limit to -1.0.
 */
package moneycard.otl

import com.alvora.tbapp.features.cards.moneycard.models.OTLRuleBody

internal data class OTLRuleParams(
        val activeRule: OTLRuleBody? = null,
        val singleLimit: Double = -1.0,
        val dailyLimit: Double = -1.0,
        val monthlyLimit: Double = -1.0
)
