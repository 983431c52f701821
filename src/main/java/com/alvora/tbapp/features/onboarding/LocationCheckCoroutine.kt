/*
 * Routes onboarding after the location step. A user with no saved address is sent to the
 * single-top location route and onboarding is marked complete. A user with an address goes to home
 * through finishOnBoarding.
 */
package com.alvora.tbapp.features.onboarding

import androidx.navigation.NavHostController
import kotlinx.coroutines.launch

internal suspend fun OnBoardingNavigationActivity.locationCheckCoroutine(navController: NavHostController) {
    if (!onBoardingViewModel.currentUserHasAddresses()) {
        navController.navigate("location") {
            launchSingleTop = true
        }
        markOnBoardingCompleted()
    } else {
        finishOnBoarding()
    }
}

/**
 * Starts [locationCheckCoroutine] in [scope], for callers that cannot call a suspend function.
 */
fun OnBoardingNavigationActivity.launchLocationCheck(scope: kotlinx.coroutines.CoroutineScope, navController: NavHostController) {
    scope.launch { locationCheckCoroutine(navController) }
}
