/*
 * Lists three login outcomes, each built with a readable result label.
 */
package com.alvora.tbapp.features.registration.login.models

enum class LoginResults(result: String) {
    SUCCESS("Success"),
    INVALID_EMAIL("Invalid email"),
    INVALID_PASSWORD("Invalid password")
}
