package dorrerio.model

import kotlinx.serialization.Serializable

/**
 * How an [EvaluationLogic] picks a variant; IdHash buckets the user by a hash of the id that the
 * detail's bucketBy names.
 */
@Serializable
enum class EvaluationType {
    IdHash,
}
