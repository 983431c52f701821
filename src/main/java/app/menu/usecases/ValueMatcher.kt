/*
 * Declares a predicate checking a string value against a feature type.
 */
package app.menu.usecases

import feature.flags.FeatureType

interface ValueMatcher {
    fun matches(request: FeatureType, data: String): Boolean
}
