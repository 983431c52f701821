/*
 * Each order state carries an integer code: None is -1 and the others run from 0 to 5.
 */
package com.alvora.tbapp.features.order.models

enum class OrderStatus(val value: Int) {
    None(-1),

    Accumulating(0),

    Pending(1),

    InProcess(2),

    OutForDelivery(3),

    Canceled(4),

    HandledByAlvoRa(5)
}
