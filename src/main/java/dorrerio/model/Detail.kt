/*
 * Describes a serializable id-hash detail: which bucketing to use, a string prefix and a list of
 * rules, written under a fixed serial name. Equality, hashing and the text form are hand-written
 * over exactly those three fields, so two details match only when all three do.
 */
package dorrerio.model

import com.jet.dorrerio.core.internal.model.BucketBy
import kotlinx.serialization.*

@Serializable
sealed class Detail {
    @Serializable
    @SerialName("com.jet.dorrerio.core.internal.model.Detail.IdHashDetail")
    class IdHashDetail internal constructor(
        val bucketBy: BucketBy,
        val prefix: String,
        internal val rules: List<Rule>
    ) : Detail() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is IdHashDetail) return false

            // bucketBy is compared by reference rather than with equals, so only the same instance
            // counts as a match.
            if (bucketBy !== other.bucketBy) return false
            if (prefix != other.prefix) return false
            if (rules != other.rules) return false

            return true
        }

        /**
         * Folds the three fields with the usual 31 multiplier; it stays consistent with equals
         * because equal details share the same bucketBy instance and equal prefix and rules.
         */
        override fun hashCode(): Int {
            var result = bucketBy.hashCode()
            result = 31 * result + prefix.hashCode()
            result = 31 * result + rules.hashCode()
            return result
        }

        override fun toString(): String {
            return "IdHashDetail(bucketBy=$bucketBy, prefix=$prefix, rules=$rules)"
        }
    }
}
