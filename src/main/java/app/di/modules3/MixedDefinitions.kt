/*
 * Untyped two-argument function whose type picks a role: 0 builds AddressServiceAdapter and other
 * values build PaymentService from a Scope in p1, while 1 maps p2 through an IntMapper.
 */
package app.di.modules3

import app.payment2.PaymentService
import app.location.companyaddress.AddressServiceAdapter
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import v2.IntMapper

class MixedDefinitions(val type: Int) : Function2<Any, Any, Any?> {
    override fun invoke(p1: Any, p2: Any): Any? {
        return when (type) {
            0 -> {
                p1 as Scope
                AddressServiceAdapter(p1.get())
            }
            // p1 must be an IntMapper and p2 an Int, or the casts throw ClassCastException.
            1 -> (p1 as IntMapper).map(p2 as Int)
            else -> {
                p1 as Scope
                p1.get<Retrofit>().create(PaymentService::class.java)
            }
        }
    }
}
