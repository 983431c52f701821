/*
 * Lists three error kinds: minimum, restaurant closed and unknown.
 */
package com.alvora.tbapp.features.order.models

enum class ErrorType {
    MINIMUM, RESTAURANT_CLOSED, UNKNOWN
}
