/*
 * Action kinds; CLICKED carries the lowercase string "clicked" in value.
 */
package com.alvora.tbapp.analytics.trackers

enum class Actions(val value: String) {
    CLICKED("clicked")
}
