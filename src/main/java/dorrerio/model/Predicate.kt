/*
 * Models a predicate tree read from JSON. "and" and "or" hold child predicates, and the comparison
 * fields hold the operands next to the compared property. Every field is optional and defaults to
 * null, and the class itself does not require that exactly one operator is set. Hand-written
 * equals and hashCode give structural equality over all fields.
 */
package dorrerio.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class Predicate(
    val and: List<Predicate>? = null,
    val or: List<Predicate>? = null,
    @SerialName("eq")
    val equal: Equatable? = null,
    @SerialName("neq")
    val notEqual: Equatable? = null,
    @SerialName("in")
    val predicateIn: List<Equatable>? = null,
    @SerialName("nin")
    val notIn: List<Equatable>? = null,
    @SerialName("gt")
    val greaterThan: FeatureValue? = null,
    @SerialName("gte")
    val greaterThanOrEqual: FeatureValue? = null,
    @SerialName("lt")
    val lessThan: FeatureValue? = null,
    @SerialName("lte")
    val lessThanOrEqual: FeatureValue? = null,
    val property: Property? = null,
) {
    /**
     * Compares all eleven fields with their own equals. The and and or lists compare element by
     * element, so nested predicate trees are compared all the way down.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Predicate) return false

        if (and != other.and) return false
        if (or != other.or) return false
        if (equal != other.equal) return false
        if (notEqual != other.notEqual) return false
        if (predicateIn != other.predicateIn) return false
        if (notIn != other.notIn) return false
        if (greaterThan != other.greaterThan) return false
        if (greaterThanOrEqual != other.greaterThanOrEqual) return false
        if (lessThan != other.lessThan) return false
        if (lessThanOrEqual != other.lessThanOrEqual) return false
        if (property != other.property) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0 and each step multiplies by 31. A predicate with every field null
        // hashes to 0.
        var result = and?.hashCode() ?: 0
        result = 31 * result + (or?.hashCode() ?: 0)
        result = 31 * result + (equal?.hashCode() ?: 0)
        result = 31 * result + (notEqual?.hashCode() ?: 0)
        result = 31 * result + (predicateIn?.hashCode() ?: 0)
        result = 31 * result + (notIn?.hashCode() ?: 0)
        result = 31 * result + (greaterThan?.hashCode() ?: 0)
        result = 31 * result + (greaterThanOrEqual?.hashCode() ?: 0)
        result = 31 * result + (lessThan?.hashCode() ?: 0)
        result = 31 * result + (lessThanOrEqual?.hashCode() ?: 0)
        // This hashes the inner string, and Property.hashCode returns that same string hash, so
        // predicates that are equal under equals still hash alike.
        result = 31 * result + (property?.property?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Lists every field, including nested predicates through their own toString.
        return "Predicate(and=$and, or=$or, equal=$equal, notEqual=$notEqual, predicateIn=$predicateIn" +
            ", notIn=$notIn, greaterThan=$greaterThan, greaterThanOrEqual=$greaterThanOrEqual, lessThan=$lessThan" +
            ", lessThanOrEqual=$lessThanOrEqual, property=$property)"
    }
}
