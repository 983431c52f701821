/*
 * Three feature groups, each keyed by the string JetFeatureGroupSelector matches exactly.
 */
package com.alvora.tbapp.analytics.features.jetfm

enum class JetFeatureGroupType (val stringValue: String) {
    CONTROL(stringValue = "control"),
    VARIANT_A(stringValue = "variant_a"),
    VARIANT_B(stringValue = "variant_b");

    companion object
}
