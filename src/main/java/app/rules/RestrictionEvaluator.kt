/*
 * Evaluates a Predicate tree to Pass, Fail or Continue. Each node should set exactly one operator:
 * a node with none passes, and a node with several logs an internal error and fails. The and and
 * or operators recurse into their child predicates. The comparison operators read the property
 * named by predicate.property through VersionChecks and fail when no version can be built from it.
 */
package app.rules

import app.json.VersionChecks
import config.ConfigError.EvaluationError
import config.Properties
import diagnostics.Diagnostics
import dorrerio.model.Predicate

internal object RestrictionEvaluator {

  fun evaluateRestrictions(
    predicate: Predicate,
    properties: Properties,
  ): LocationListLambda {
    val fieldName = predicate.property
    val predicateCount: Int =
      setOfNotNull(
          predicate.and,
          predicate.or,
          predicate.equal,
          predicate.notEqual,
          predicate.predicateIn,
          predicate.notIn,
          predicate.greaterThan,
          predicate.greaterThanOrEqual,
          predicate.lessThan,
          predicate.lessThanOrEqual
        )
        .size
    when {
      // A node with no operator set passes, whatever the properties hold.
      predicateCount < 1 -> return LocationListLambda.Pass
      predicateCount > 1 -> {
        Diagnostics.logger.log(
          EvaluationError.Internal("More than one predicate found. This should not happen.", null)
        )
        return LocationListLambda.Fail
      }
    }

    // Exactly one of the predicates below is set; its result is collected here.
    val setResults: MutableList<LocationListLambda> = mutableListOf()
    predicate.and?.let { ands ->
      val andResults = ands.map { evaluateRestrictions(it, properties) }
      // Only a Fail child fails the and. A Continue child does not, so [Pass, Continue] gives
      // Pass, and an empty child list also gives Pass.
      setResults.add(if (andResults.any { it == LocationListLambda.Fail }) LocationListLambda.Fail else LocationListLambda.Pass)
    }

    predicate.or?.let { ors ->
      val orResults = ors.map { evaluateRestrictions(it, properties) }
      // How or combines its children, including any Continue, is left to VersionChecks.aggregate.
      setResults.add(VersionChecks.aggregate(orResults))
    }

    predicate.equal?.let {
      val version = VersionChecks.buildEquatableVersion(fieldName, properties)
      setResults.add(if (version == null) LocationListLambda.Fail else VersionChecks.equalsVersion(version, it))
    }

    predicate.notEqual?.let {
      val version = VersionChecks.buildEquatableVersion(fieldName, properties)
      setResults.add(
        when {
          version == null -> LocationListLambda.Fail
          // notEqual turns only a Fail from equalsVersion into Pass; a Pass or a Continue from
          // equalsVersion both give Fail. A missing version fails for equal and notEqual alike.
          VersionChecks.equalsVersion(version, it) == LocationListLambda.Fail -> LocationListLambda.Pass
          else -> LocationListLambda.Fail
        }
      )
    }

    predicate.predicateIn?.let {
      val version = VersionChecks.buildEquatableVersion(fieldName, properties)
      setResults.add(if (version == null) LocationListLambda.Fail else VersionChecks.equalsAll(version, it))
    }

    predicate.notIn?.let {
      val version = VersionChecks.buildEquatableVersion(fieldName, properties)
      setResults.add(
        when {
          version == null -> LocationListLambda.Fail
          // notIn mirrors notEqual: it passes only when equalsAll returns Fail.
          VersionChecks.equalsAll(version, it) == LocationListLambda.Fail -> LocationListLambda.Pass
          else -> LocationListLambda.Fail
        }
      )
    }

    predicate.greaterThan?.let {
      val version = VersionChecks.buildComparableVersion(fieldName, properties)
      setResults.add(
        when {
          version == null -> LocationListLambda.Fail
          // Passes only when compareVersions returns a positive number. Zero or a negative number
          // fails, and the three operators below differ only in this test.
          VersionChecks.compareVersions(version, it) > 0 -> LocationListLambda.Pass
          else -> LocationListLambda.Fail
        }
      )
    }

    predicate.greaterThanOrEqual?.let {
      val version = VersionChecks.buildComparableVersion(fieldName, properties)
      setResults.add(
        when {
          version == null -> LocationListLambda.Fail
          VersionChecks.compareVersions(version, it) >= 0 -> LocationListLambda.Pass
          else -> LocationListLambda.Fail
        }
      )
    }

    predicate.lessThan?.let {
      val version = VersionChecks.buildComparableVersion(fieldName, properties)
      setResults.add(
        when {
          version == null -> LocationListLambda.Fail
          VersionChecks.compareVersions(version, it) < 0 -> LocationListLambda.Pass
          else -> LocationListLambda.Fail
        }
      )
    }

    predicate.lessThanOrEqual?.let {
      val version = VersionChecks.buildComparableVersion(fieldName, properties)
      setResults.add(
        when {
          version == null -> LocationListLambda.Fail
          VersionChecks.compareVersions(version, it) <= 0 -> LocationListLambda.Pass
          else -> LocationListLambda.Fail
        }
      )
    }

    // Continue results are dropped before choosing. Since one operator is set there is one result,
    // and singleOrNull returns it. If that result was Continue, for example from or, the list is
    // empty, so the error below is logged and Continue is returned.
    val meaningfulSetResults = setResults.filterNot { it == LocationListLambda.Continue }
    return meaningfulSetResults.singleOrNull()
      ?: run {
        Diagnostics.logger.log(
          EvaluationError.Internal(
            "Restrictions evaluation returned multiple predicate matches. This should not happen.",
            null
          )
        )
        LocationListLambda.Continue
      }
  }
}
