/*
 * Serializable variant with a weight, a feature value, and optional experiment key and variant
 * strings that become null when absent from the input.
 */
package dorrerio.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jet.dorrerio.core.internal.model.Variant")
internal data class Variant(
    val weight: Double,
    val value: FeatureValue2,
    val experimentKey: String? = null,
    val experimentVariant: String? = null,
)
