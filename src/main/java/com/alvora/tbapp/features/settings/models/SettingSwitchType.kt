/*
 * Identifies one of the two switches on the settings screen.
 */
package com.alvora.tbapp.features.settings.models

enum class SettingSwitchType {
    EMAIL_MARKETING,
    PUSH_NOTIFICATIONS
}
