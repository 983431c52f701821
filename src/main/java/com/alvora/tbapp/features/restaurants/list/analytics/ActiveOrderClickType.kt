/*
 * Two click kinds, each holding a fixed string value; DISMISS holds "close".
 */
package com.alvora.tbapp.features.restaurants.list.analytics

enum class ActiveOrderClickType(val value: String) {
    OPEN("open"),
    DISMISS("close")
}
