/*
 * Asks the feature manager for a feature's value and casts it to Boolean, so a null or non-Boolean
 * value throws.
 */
package app.menu.usecases

import feature.flags.FeatureType
import feature.flags.JetFeatureManager

class FeatureToggleAdapter(private val featureToggles: JetFeatureManager) : ValueMatcher {
    override fun matches(featureType: FeatureType, value: String): Boolean =
        featureToggles.getFeatureValue(featureType, value) as Boolean
}
