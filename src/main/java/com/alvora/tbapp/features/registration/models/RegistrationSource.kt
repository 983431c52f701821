/*
 * Lists registration entry points, each paired with a display-name string; instances are
 * Java-Serializable.
 */
package com.alvora.tbapp.features.registration.models

import java.io.Serializable

enum class RegistrationSource(
    val displayName: String
) : Serializable {
    CHECKOUT("Checkout"),

    SIDE_MENU("SideMenu"),

    ON_BOARDING("OnBoarding"),

    HOME("Home")

}
