/*
 * Picks a Variant for an IdHash logic by hashing the detail prefix joined to the user id. The
 * first rule whose restrictions pass is used. One hash decides whether the user falls inside that
 * rule's audience fraction, and a second hash, taken with the lowest bit of the first byte
 * flipped, picks a variant by cumulative weight. Every failed step returns null, and most of them
 * log first.
 */
package app.rules

import config.ConfigError.EvaluationError
import config.Properties
import diagnostics.Diagnostics
import com.jet.dorrerio.core.internal.model.BucketBy
import dorrerio.model.Detail
import dorrerio.model.EvaluationLogic
import dorrerio.model.EvaluationType
import dorrerio.model.Rule
import dorrerio.model.Variant

internal class VariantEvaluator {
  /** Tries to evaluate a logic whose [EvaluationLogic.type] is [EvaluationType.IdHash]. */
  fun evaluateVariant(evaluationLogic: EvaluationLogic, properties: Properties): Variant? {
    // Buckets are 16-bit, from 0 to 65535, and dividing by 65535 turns them into a fraction from 0
    // to 1.
    val u16Max: UInt = 0xffffu
    val bucketMax: Double = u16Max.toDouble()
    return when (evaluationLogic.type) {
      EvaluationType.IdHash -> {
        val detail: Detail? = evaluationLogic.detail
        if (detail !is Detail.IdHashDetail) {
          Diagnostics.logger.log(EvaluationError.Internal("Type and Detail mismatch: IdHash.", null))
          return null
        }
        val bucketBy = detail.bucketBy
        if (bucketBy != BucketBy.AnonUserId) {
          Diagnostics.logger.log(EvaluationError.UnknownBucketBy("Unknown bucketBy.", bucketBy.name))
          return null
        }
        val userIdProvider: () -> String? = properties.evaluationProperties.userId
        val userId: String? = userIdProvider()
        if (userId == null) {
          return null
        }

        val rules: List<Rule> = detail.rules
        val foundRule: Rule? =
          rules.firstOrNull { restriction: Rule ->
            RestrictionEvaluator.evaluateRestrictions(restriction.restrictions, properties) ==
              LocationListLambda.Pass
          }
        if (foundRule == null) {
          Diagnostics.logger.log(EvaluationError.NoMatch("No matching rule found."))
          return null
        }

        val variants: List<Variant> = foundRule.variants
        val audienceFraction: Double = foundRule.audienceFraction

        if (audienceFraction <= 0.0) {
          Diagnostics.logger.log(EvaluationError.NoMatch("Audience fraction is zero."))
          return null
        }

        val idBytes = (detail.prefix + userId).toByteArray()
        // toUInt sign-extends the Short, so the mask keeps only the low 16 bits; a hash of -1
        // becomes 65535, a fraction of 1.0.
        val audienceBucket: UInt = BucketHasher.hash(idBytes, selector = false).toUInt() and u16Max
        // Example: bucket 32768 gives about 0.5, which is outside an audience fraction of 0.4 and
        // inside one of 0.6.
        if (audienceBucket.toDouble() / bucketMax > audienceFraction) {
          Diagnostics.logger.log(
            EvaluationError.NoMatch("Not within the required audience fraction for the matching rule.")
          )
          return null
        }

        // Must run after the audience hash, because it flips a bit of idBytes in place and so
        // yields a second, independent bucket from the same id.
        val variantBucket: UInt = BucketHasher.hash(idBytes, selector = true).toUInt() and u16Max
        val bucketFraction: Double = variantBucket.toDouble() / bucketMax
        var totalWeight = 0.0
        for (variant in variants) {
          totalWeight += variant.weight
        }
        var currentWeight = 0.0
        for (variant in variants) {
          // Example: weights 1 and 3 give cumulative values 0.25 and 1.0, so a bucket fraction of
          // 0.3 picks the second variant.
          currentWeight += (variant.weight / totalWeight)

          if (currentWeight >= bucketFraction) {
            return variant
          }
        }

        // Reached, for instance, when variants is empty.
        Diagnostics.logger.log(EvaluationError.Internal("Unable to find suitable variant.", null))
        null
      }
    }
  }
}
