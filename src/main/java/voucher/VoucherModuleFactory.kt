/*
 * Koin module that creates a new VoucherRepository and VoucherInteractor on each injection.
 */
package voucher

import org.koin.dsl.module
import voucherdata.VoucherRepository
import voucherdomain.VoucherInteractor

val voucherModule = module {
    factory { VoucherInteractor(get<VoucherRepository>()) }
    factory { VoucherRepository() }
}
