/*
 * Exposes an optional group type and a track call that takes a string value.
 */
package feature.flags

import com.alvora.tbapp.analytics.features.jetfm.JetFeatureGroupType

interface FeatureGroupSource {

    val groupType: JetFeatureGroupType?
    fun track(value: String)
}
