package delivery.rules

/** The analytics order-type parameter of [rule]; see [DeliveryRuleUtils.orderTypeParam]. */
fun orderTypeParam(rule: DeliveryRuleBase?): String = DeliveryRuleUtils.orderTypeParam(rule)
