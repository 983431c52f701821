/*
 * Pairs each dine-in referral source with the string kept in referralName.
 */
package com.alvora.tbapp.features.restaurants.menu.dinein.models

enum class DineInReferral(val referralName: String) {
    DINE_IN_RES_LIST("dineinResList"),
    DISPLAY_MAP("displaymMap"),
    EXTERNAL("external")
}
