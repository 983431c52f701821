/*
 * Value kinds that select which typed store getter JetFeatureManager calls.
 */
package feature.flags

sealed class FeatureType {
    object BooleanFeatureType : FeatureType()
    object IntFeatureType : FeatureType()
    object StringFeatureType : FeatureType()
}
