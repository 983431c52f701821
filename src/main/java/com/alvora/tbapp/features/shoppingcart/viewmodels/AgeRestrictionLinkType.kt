package com.alvora.tbapp.features.shoppingcart.viewmodels

/** Which link of the age-restriction pop-up the user clicked; [type] is the value sent to analytics. */
enum class AgeRestrictionLinkType(val type: String) {
    APPROVE("approve"),
    CANCEL("cancel"),
}
