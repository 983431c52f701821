/*
 * Each emit overwrites the shared ObjectRef's element, so its holder sees the last value emitted.
 */
package app.checkout.threeds

import delivery.rules.DeliveryRuleBase
import kotlin.jvm.internal.Ref

class PaymentSelectionCollector<T>(
    private val selectionRef: Ref.ObjectRef<DeliveryRuleBase>,
) : lf0.g_2<T> {
    override fun emit(value: T, completion: le0.d_2<in je0.h0_2>): Any? {
        // A non-null value that is not a DeliveryRuleBase throws ClassCastException.
        selectionRef.element = value as DeliveryRuleBase?
        return je0.h0_2.a
    }
}
