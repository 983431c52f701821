package dorrerio.model

import kotlinx.serialization.Serializable

/**
 * The type of a feature's value, as the configuration names it; Configuration keys each feature by
 * its key and this type.
 */
@Serializable
enum class ValueType {
    STRING,
    BOOL,
    INT,
    COMPOSITE,
}
