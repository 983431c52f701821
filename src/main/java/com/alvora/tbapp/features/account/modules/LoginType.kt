package com.alvora.tbapp.features.account.modules

/**
 * The kind of account a user signed in with, as reported to analytics: company (B2B) or private
 * (B2C) users.
 */
enum class LoginType(val type: String) {
    B2B("B2B"),
    B2C("B2C"),
}
