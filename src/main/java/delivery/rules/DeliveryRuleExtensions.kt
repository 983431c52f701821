package delivery.rules

/** True only for a DeliveryRulesItem of type Future; see [DeliveryRuleUtils.isFutureRule]. */
fun DeliveryRuleBase?.isFutureRule(): Boolean = DeliveryRuleUtils.isFutureRule(this)

/** The analytics order-type parameter of this rule; see [DeliveryRuleUtils.orderTypeParam]. */
fun DeliveryRuleBase?.orderTypeParam(): String = DeliveryRuleUtils.orderTypeParam(this)
