/*
 * Lists the keys for user properties, with each constant storing its exact key string in param.
 */
package com.alvora.tbapp.analytics.trackers.trackers.firebase.models

enum class FirebaseUserPropertyParams(val param: String) {
    PUSH_ENABLED(param = "pushEnabled"),
    LOGIN_TYPE(param = "loginType"),
    UID(param = "uid"),
    APP_NAME(param = "appName"),
    COUNTRY(param = "country"),
    LANGUAGE(param = "language")
}
