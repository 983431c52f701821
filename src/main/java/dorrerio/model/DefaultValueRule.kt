package dorrerio.model

import kotlinx.serialization.Serializable

/**
 * Represents a rule used to evaluate a feature value based on predicates
 *
 * @property restrictions The predicates associated with the rule.
 * @property value The value of the rule to be applied
 */
@Serializable
internal data class DefaultValueRule(
    val restrictions: Predicate,
    val value: FeatureValue2
)
