/*
 * Enumerates verification screen modes, each paired with a fixed string type.
 */
package com.alvora.tbapp.features.registration.userverification

enum class ScreenState(val type: String) {
    LOGIN("login"),
    REGISTRATION("registration"),
    UPDATE_USER_DETAILS("b2bActivation"),
    DELETE_ACCOUNT("deleteAccount")
}
