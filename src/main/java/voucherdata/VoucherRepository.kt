package voucherdata

import com.alvora.tbapp.features.multipass.modules.network.models.VoucherCardResponse

/** Where the voucher screens read vouchers from; the graph supplies it. */
class VoucherRepository {
    /**
     * The voucher card bought with order [orderId]. None of the app's API interfaces has a voucher-card
     * endpoint, so there is nothing to load it from: null, which the confirmation reports as a failed load.
     */
    suspend fun getVoucherCard(orderId: Int): VoucherCardResponse? = null
}
