/*
 * Defines a closed set of sixteen singleton destinations, so a when over Destination can be
 * exhaustive without an else branch, and each case is matched by identity.
 */
package app.account

sealed class Destination {
    object Idle : Destination()
    object Loading : Destination()
    object Success : Destination()
    object Failure : Destination()
    object Empty : Destination()
    object Refreshing : Destination()
    object Expanded : Destination()
    object Collapsed : Destination()
    object Pending : Destination()
    object Ready : Destination()
    object Closed : Destination()
    object Opened : Destination()
    object Selected : Destination()
    object Unselected : Destination()
    object Hidden : Destination()
    object Visible : Destination()
}
