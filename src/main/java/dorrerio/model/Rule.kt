/*
 * Serializable rule holding a restriction predicate, an audience fraction and a list of variants,
 * under a fixed serial name.
 */
package dorrerio.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jet.dorrerio.core.internal.model.Rule")
internal data class Rule(
    val restrictions: Predicate,
    val audienceFraction: Double,
    val variants: List<Variant>,
)
