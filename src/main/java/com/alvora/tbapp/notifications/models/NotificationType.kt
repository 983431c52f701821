/*
 * Lists notification kinds, each paired with its raw type string.
 */
package com.alvora.tbapp.notifications.models

enum class NotificationType(val type: String) {
    SCOOBER("Scoober"), DEEPLINKING("DeepLinking"), FEEDBACK("feedback")
}
