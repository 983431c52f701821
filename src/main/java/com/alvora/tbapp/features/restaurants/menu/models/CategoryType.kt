/*
 * Kinds of menu category; CategoryMenuItem.popular checks for POPULAR.
 */
package com.alvora.tbapp.features.restaurants.menu.models

enum class CategoryType {
    DISH,
    ORDER,
    POPULAR
}
