/*
 * Kinds of map marker: a restaurant or the user.
 */
package com.alvora.tbapp.util.map

enum class MarkerType {
    RESTAURANT, USER
}
