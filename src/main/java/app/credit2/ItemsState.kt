/*
 * Sealed drawer-item list state with signed-out and signed-in variants sharing one items property.
 */
package app.credit2

import app.drawer.DrawerItem

sealed class ItemsState(open val items: List<DrawerItem>) {
    data class SignedOut(override val items: List<DrawerItem>) : ItemsState(items)
    data class SignedIn(override val items: List<DrawerItem>) : ItemsState(items)
}
