package voucherdata

/** Where the voucher screens read vouchers from; the graph supplies the implementation. */
interface VoucherRepository
