/*
 * Bundles an OTLRuleBody with a list of credit cards whose element type is unchecked.
 */
package moneycard.otl

import com.alvora.tbapp.features.cards.moneycard.models.OTLRuleBody

data class OTLPacket(
        val rule: OTLRuleBody,
        val creditCards: ArrayList<*>,
)
