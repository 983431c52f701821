/*
 * Hosts the onboarding wizard inside a Compose NavHost whose graph comes from OnBoardingNavHost.
 * This composable only gathers what the steps need: the hosting activity, a location helper, the
 * screen flags, and the callbacks for language, login, support, push result and finish. It passes
 * them all in one call. The graph starts at the route of the given step.
 */
package app.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.base.BaseFragmentActivity
import app.location.helper.LocationHelper
import app.model.language.LanguageItem
import app.onboarding.screens.OnBoardingScreen

/**
 * The onboarding wizard: a nav host over the welcome, location and push notification steps
 * (OnBoardingNavHost), starting at [startScreen].
 */
@Composable
fun OnBoardingScreen(
    navController: NavHostController,
    startScreen: OnBoardingScreen,
    languages: List<LanguageItem>,
    selectedLanguage: LanguageItem,
    onLanguageSelect: (LanguageItem) -> Unit,
    onFinish: () -> Unit,
    onLogin: (Any?) -> Unit,
    onPushNotificationsResult: (Any?) -> Unit,
    onSupport: () -> Unit,
    showWelcome: Boolean,
    showLocationHeader: Boolean,
    hasPermission: Boolean,
    isTablet: Boolean,
) {
    // The cast expects the host to be a BaseFragmentActivity; any other context throws
    // ClassCastException here.
    val activity = LocalContext.current as BaseFragmentActivity
    // Keyed on the activity, so the helper is built once per host and kept across recompositions.
    val locationHelper = remember(activity) { LocationHelper(activity) }
    // The language callback is wrapped because the graph hands the choice back untyped; the cast
    // to LanguageItem throws if anything else arrives.
    NavHost(
        navController = navController,
        startDestination = startScreen.route,
        builder = OnBoardingNavHost(
            activity,
            selectedLanguage,
            languages,
            onLogin,
            { onLanguageSelect(it as LanguageItem) },
            showWelcome,
            showLocationHeader,
            navController,
            locationHelper,
            hasPermission,
            isTablet,
            onSupport,
            onFinish,
            onPushNotificationsResult,
        )
    )
}
