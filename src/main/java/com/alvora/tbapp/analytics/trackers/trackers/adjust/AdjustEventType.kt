/*
 * Enumerates tracked events, each with a fixed token returned by getDisplayName, while toString
 * gives the constant's own name instead of that token.
 */
package com.alvora.tbapp.analytics.trackers.trackers.adjust

import tracking.TrackerEvent

enum class AdjustEventType(private val displayName: String) : TrackerEvent {
    START("lww53j"),
    FIRST_TRANSACTION("xfbokm"),
    RESTAURANTS("yd393e"),
    MENU("38syjl"),
    CHECKOUT("7vjnjx"),
    TRANSACTION("p69ypy"),
    B2B_ORDER("waj8nx"),
    B2C_ORDER("ojwjbj"),
    ON_RESUME("resume"),
    ON_PAUSE("pause");

    override fun getDisplayName() = displayName

    override fun toString(): String = this.name
}
