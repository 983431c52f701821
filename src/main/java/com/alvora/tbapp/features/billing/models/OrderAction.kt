/*
 * Names the actions an order can offer, with NONE meaning no action.
 */
package com.alvora.tbapp.features.billing.models

enum class OrderAction {
    CANCEL,
    ADD_REVIEW,
    EDIT_REVIEW,
    SHOW_REVIEW,
    NONE,
}
