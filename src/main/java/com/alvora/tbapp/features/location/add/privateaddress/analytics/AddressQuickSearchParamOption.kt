/*
 * Pairs each address quick-search option with a fixed lowercase string value.
 */
package com.alvora.tbapp.features.location.add.privateaddress.analytics

enum class AddressQuickSearchParamOption(val value: String) {
    CURRENT("current"),
    MAP("map"),
    GENERAL("general"),
    SPECIFIC("specific"),
}
