package com.alvora.tbapp.analytics.features.jetfm

import feature.flags.FeatureGroupSource

class JetFeatureGroupSelector : FeatureGroupSource {
    /**
     * Stays null until track runs, and goes back to null after an unmatched value.
     */
    override var groupType: JetFeatureGroupType? = null

    // Picks the group whose string value matches, or null when none does
    override fun track(value: String) {
        this.groupType = JetFeatureGroupType.values().firstOrNull { it.stringValue == value }
    }
}
