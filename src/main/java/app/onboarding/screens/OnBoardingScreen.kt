package app.onboarding.screens

/**
 * The onboarding wizard's steps, each with the route it has in the onboarding nav graph.
 */
enum class OnBoardingScreen(val route: String) {
    Welcome("welcome"),
    Location("location"),
    PushNotifications("push_notifications"),
}
