/*
 * Describes a feature by its key, value type, default-value rules and optional evaluation logic,
 * and is decoded with the generated serializer under the given serial name. evaluationLogic falls
 * back to null when the input omits it. Equality and hashing cover all four fields.
 */
package dorrerio.model

import kotlinx.serialization.*

@Serializable
@SerialName("com.jet.dorrerio.core.internal.model.Feature")
class Feature internal constructor(
    val key: String,
    val valueType: ValueType,
    internal val defaultValueRules: List<DefaultValueRule>,
    val evaluationLogic: EvaluationLogic? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Feature) return false

        if (key != other.key) return false
        // valueType is compared by reference, not with equals.
        if (valueType !== other.valueType) return false
        if (defaultValueRules != other.defaultValueRules) return false
        if (evaluationLogic != other.evaluationLogic) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + valueType.hashCode()
        result = 31 * result + defaultValueRules.hashCode()
        // A missing evaluation logic contributes 0, so two features without one can still hash
        // alike.
        result = 31 * result + (evaluationLogic?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Feature(key=$key, valueType=$valueType, defaultValueRules=$defaultValueRules, evaluationLogic=$evaluationLogic)"
    }
}
