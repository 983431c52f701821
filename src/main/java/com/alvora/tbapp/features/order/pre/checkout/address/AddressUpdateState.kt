/*
 * Outcomes of an address update: success, or failure with an optional message.
 */
package com.alvora.tbapp.features.order.pre.checkout.address

sealed class AddressUpdateState {
    data object AddressUpdateSuccess : AddressUpdateState()
    data class AddressUpdateFailed(val error: String?) : AddressUpdateState()
}
