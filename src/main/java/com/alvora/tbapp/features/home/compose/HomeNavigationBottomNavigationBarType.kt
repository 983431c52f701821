/*
 * Ties each of six bottom-navigation entries to an action resource id, exposed through actionId.
 */
package com.alvora.tbapp.features.home.compose

import com.alvora.tbapp.R

enum class HomeNavigationBottomNavigationBarType(val actionId: Int) {
    DISCOVER(R.id.action_restaurants),
    DINE_IN(R.id.action_dine_in),
    SEARCH(R.id.action_search),
    CASHIER(R.id.action_cashier_code),
    MY_ORDERS(R.id.action_my_orders),
    MY_ACCOUNT(R.id.action_my_account)
}
