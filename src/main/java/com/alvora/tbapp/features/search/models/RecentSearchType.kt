/*
 * Lists the three kinds of item a recent search entry can refer to.
 */
package com.alvora.tbapp.features.search.models

enum class RecentSearchType {
    RESTAURANT,
    DISH,
    CUISINE
}
