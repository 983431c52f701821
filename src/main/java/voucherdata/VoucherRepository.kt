package voucherdata

/** Where the voucher screens read vouchers from; the graph supplies it. */
class VoucherRepository
