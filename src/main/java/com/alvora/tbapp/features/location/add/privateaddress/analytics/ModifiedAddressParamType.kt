/*
 * Pairs each kind of address change with a fixed, human-readable label string.
 */
package com.alvora.tbapp.features.location.add.privateaddress.analytics

enum class ModifiedAddressParamType(val value: String) {
    ADD("add address"),
    EDIT("edit address"),
    REMOVE("remove address")
}
