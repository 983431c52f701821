/*
 * Callback contract for the about screen, built on DismissListener.
 */
package app.restaurant.about

import app.events4.DismissListener

interface RestaurantAboutCallbacks : DismissListener {
    fun dismiss3()
}
