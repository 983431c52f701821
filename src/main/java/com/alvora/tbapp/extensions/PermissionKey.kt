package com.alvora.tbapp.extensions

/**
 * The data type for permission request
 */
enum class PermissionKey {
    /**
     * Each entry names one kind of permission a request can be made for.
     */
    LOCATION,
    NOTIFICATION
}
