/*
 * Two-value enum whose constants each carry a fixed integer in value.
 */
package com.alvora.tbapp.features.shoppingcart.models.data

enum class BenefitPayer(val value: Int) {
    USER(1),
    RESTAURANT(2);

}
