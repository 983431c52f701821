/*
 * Each emitted value replaces stateHolder's element, so only the latest value stays visible to the
 * holder of the reference.
 */
package app.checkout.threeds

import delivery.rules.DeliveryRuleBase
import kotlin.jvm.internal.Ref

class PaymentStateCollector<T>(
    private val stateHolder: Ref.ObjectRef<DeliveryRuleBase>,
) : lf0.g_2<T> {
    override fun emit(value: T, completion: le0.d_2<in je0.h0_2>): Any? {
        // The cast accepts null but fails on any other type.
        stateHolder.element = value as DeliveryRuleBase?
        return je0.h0_2.a
    }
}
