/*
 * Registers three onboarding destinations, welcome, location and push_notifications, on a
 * navigation graph. Each gets its own enter, exit, pop-enter and pop-exit transitions and a
 * content lambda. Each constructor value is only passed on to the destination composables, and
 * push_notifications receives just session and onPushNotifications.
 */
package app.onboarding

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.base.BaseFragmentActivity
import app.location.helper.LocationHelper
import app.model.language.LanguageItem

class OnBoardingNavHost(
    val session: BaseFragmentActivity?,
    val currentUser: LanguageItem,
    val entries: List<LanguageItem>,
    val onLogin: (Any?) -> Unit,
    val onSkip: (Any?) -> Unit,
    val showWelcome: Boolean,
    val showLocation: Boolean,
    val navController: NavHostController,
    val pushState: LocationHelper,
    val hasPermission: Boolean,
    val isTablet: Boolean,
    val onBack: () -> Unit,
    val onFinish: () -> Unit,
    val onPushNotifications: (Any?) -> Unit,
) : (NavGraphBuilder) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(navHost: NavGraphBuilder) {
        // Welcome enters by sliding toward the end edge and leaves by sliding toward the start
        // edge. Both directions use a 400 ms fade and a 500 ms linear slide.
        navHost.composable(
            route = "welcome",
            enterTransition = SlideEnterTransition(),
            exitTransition = FadeEnterTransition(),
            popEnterTransition = PopEnterTransition(1),
            popExitTransition = PopExitTransition(1),
            content = { OnBoardingWizardComposable(session, currentUser, entries, onLogin, onSkip, showWelcome)(this, it) }
        )
        // Location's content receives thirteen of the constructor values, including navController,
        // and all four of its transitions come from their own lambda classes.
        navHost.composable(
            route = "location",
            enterTransition = ForwardEnterAnimation(),
            exitTransition = ForwardExitAnimation(),
            popEnterTransition = PopEnterAnimation(0),
            popExitTransition = BackwardExitAnimation(),
            content = {
                OnBoardingLocationComposable(
                showLocation,
                session,
                navController,
                currentUser,
                pushState,
                entries,
                onSkip,
                showWelcome,
                hasPermission,
                isTablet,
                onLogin,
                onBack,
                onFinish
            )(this, it)
            }
        )
        // The tag-based lambdas are cast to typed transition functions without a check. They work
        // only because tag 0 of each expects the transition scope as its argument, so changing
        // those tags breaks the casts at call time.
        navHost.composable(
            route = "push_notifications",
            enterTransition = NavTransition(0) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?,
            exitTransition = TransitionLambda(0) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?,
            popEnterTransition = PopEnterSlideTransition(1),
            popExitTransition = SlideExitTransition(),
            content = { NavGraphContent(session, onPushNotifications)(this, it) }
        )
    }
}
