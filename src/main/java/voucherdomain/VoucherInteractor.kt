package voucherdomain

import voucherdata.VoucherRepository

/** The voucher use cases, over [repository]. */
class VoucherInteractor(private val repository: VoucherRepository)
