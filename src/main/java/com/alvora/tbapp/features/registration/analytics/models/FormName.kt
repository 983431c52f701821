/*
 * Four form kinds, each given a lowercase snake-case label.
 */
package com.alvora.tbapp.features.registration.analytics.models

enum class FormName(name: String) {
    LOGIN("login"),
    REGISTRATION("registration"),
    OTP_LOGIN("otp_login"),
    OTP_REGISTRATION("otp_registration")
}
