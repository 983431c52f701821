/*
 * Gives each order method a fixed index, DELIVERY 0 and PICKUP 1, which here matches each
 * constant's ordinal.
 */
package com.alvora.tbapp.features.orderoptions.views.compose

enum class OrderMethodState(val index: Int) {
  DELIVERY(0),
  PICKUP(1),
}
