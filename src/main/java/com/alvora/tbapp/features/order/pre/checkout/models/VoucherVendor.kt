/*
 * Lists the known voucher vendors; findByName matches a name ignoring case and returns UNKNOWN
 * when nothing matches.
 */
package com.alvora.tbapp.features.order.pre.checkout.models

enum class VoucherVendor {
    UNKNOWN,
    SUPERSAL,
    VICTORY,
    BEPHARM,
    FREEFIT;

    companion object {
        fun findByName(vendor: String): VoucherVendor{
            return VoucherVendor.values().find { it.name.equals(vendor, true) } ?: UNKNOWN
        }
    }
}
