/*
 * Adapts a LocationHelper into a DisposableEffect callback. Each call ignores the scope and
 * returns a new LocationHelperDisposableEffect that holds the same helper.
 */
package app.onboarding

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.location.helper.LocationHelper

class DisposableEffectFactory(
    private val onboardingStore: LocationHelper
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return LocationHelperDisposableEffect(onboardingStore)
    }
}
