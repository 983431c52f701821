/*
 * Maps each value subtype to its FeatureType; the when is exhaustive over the sealed class, so a
 * new subtype needs a branch here.
 */
package dorrerio.model

import config.FeatureType

internal fun FeatureValue2.valueType(): FeatureType = when (this) {
    is FeatureValue2.StringValue -> FeatureType.String
    is FeatureValue2.BoolValue -> FeatureType.Bool
    is FeatureValue2.IntegerValue -> FeatureType.Int
    is FeatureValue2.CompositeValue -> FeatureType.Composite
}
