/*
 * Closed set of four payload-free screen lifecycle signals, each a singleton compared by identity.
 */
package app.navigation

sealed class ScreenEvent {
    object ScreenEventOpen : ScreenEvent()
    object ScreenEventClose : ScreenEvent()
    object ScreenEventRefresh : ScreenEvent()
    object ScreenEventDismiss : ScreenEvent()
}
