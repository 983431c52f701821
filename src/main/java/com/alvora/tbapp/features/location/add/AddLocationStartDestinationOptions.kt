/*
 * Lists three add-location start screens, each with the fragment id used as the graph's start
 * destination.
 */
package com.alvora.tbapp.features.location.add

import com.alvora.tbapp.R

enum class AddLocationStartDestinationOptions(val fragmentId: Int) {
    ADD_COMPANY_ADDRESS(R.id.addCompanyAddressFragment),
    ADD_PRIVATE_ADDRESS(R.id.addPrivateAddressFragment),
    EDIT_ADDRESS(R.id.editAddressFragment)
}
