package feature.flags

import com.alvora.tbapp.analytics.features.jetfm.JetFeatureGroupType

/**
 * Pairs a feature group type with a way to record string values for it.
 */
interface FeatureGroupSource {

    fun getGroupType(): JetFeatureGroupType
    fun track(v: String)
}
