/*
 * After login returns, shows the address prompt and marks onboarding complete.
 */
package com.alvora.tbapp.features.onboarding

internal suspend fun OnBoardingNavigationActivity.loginResultCoroutine() {
    showAddressPrompt.value = true
    markOnBoardingCompleted()
}
