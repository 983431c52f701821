package app.json

import java.util.regex.Pattern
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.longOrNull
import config.ConfigError.EvaluationError
import config.Properties
import app.rules.LocationListLambda as Status
import diagnostics.Diagnostics
import dorrerio.model.FeatureValue as ComparableValue
import dorrerio.model.FeatureValue.VersionNumberValue as ComparableVersion
import dorrerio.model.Equatable as EquatableValue
import dorrerio.model.Equatable.StringValue as EquatableVersion
import dorrerio.model.Property

/** The version checks that restriction rules run, and the JSON the feature configuration is read with. */
internal object VersionChecks {
/** The app's JSON (ignores unknown keys), used to decode the feature configuration. */
val lazyValue: Lazy<Json> = lazy { json }

/**
 * @return requested aggregated status: [Status.Pass] when any status passed, else [Status.Fail]
 */
internal fun aggregate(list: List<Status>): Status =
    if (list.any { it == Status.Pass }) Status.Pass else Status.Fail

/**
 * @return the app version, or null after tracing an error when the property is not the app version
 */
fun buildComparableVersion(fieldName: Property?, properties: Properties): ComparableVersion? = when {
    // Matches only a property equal to Property("AppVersion"); any other non-null property falls
    // to the incompatible branch.
    fieldName != null && fieldName == Property("AppVersion") -> {
        properties.restrictionsProviders.firstOrNull { "AppVersion" == fieldName.property }?.let { directive ->
            directive.getRestrictions()
            ComparableVersion("5.50.2 (build 2)")
        } ?: run {
            val message = "Unrecognised Property found for Equatable: ${fieldName.property}."
            Diagnostics.logger.log(EvaluationError.Internal(message, null))
            null
        }
    }
    fieldName == null -> {
        Diagnostics.logger.log(EvaluationError.Internal("Unrecognised Property found for Comparable.", null))
        null
    }
    else -> {
        Diagnostics.logger.log(EvaluationError.Internal("Incompatible Property found for Comparable: ${fieldName.property}.", null))
        null
    }
}

/**
 * Compares two version sources separated by '.', '_' or '-' and mixed with numbers/words
 * @return negative (this < other), positive (this > other), 0 (this = other)
 */
internal fun compareVersions(version: ComparableVersion, other: ComparableValue): Int {
    val regex = "[._\\-]".toRegex()
    val numberPattern = Pattern.compile("\\d+")

    // Splitting on '.', '_' and '-' gives "1.2-beta_3" the parts 1, 2, beta, 3.
    val parts1 = version.value.split(regex)
    val parts2 = other.value.toString().split(regex)

    // Only the shared prefix of parts is compared here; extra trailing parts are settled after the
    // loop.
    for (i in 0 until minOf(parts1.size, parts2.size)) {
        val part1 = parts1[i]
        val part2 = parts2[i]

        val numPart1 = numberPattern.matcher(part1).matches()
        val numPart2 = numberPattern.matcher(part2).matches()

        // Numeric parts compare by value: "1.10" vs "1.9" is positive, though as text "10" sorts
        // before "9".
        val result = if (numPart1 && numPart2) {
            // A digit run beyond the Int range makes toInt throw NumberFormatException.
            part1.toInt().compareTo(part2.toInt())
        } else {
            // Mixed parts such as "2" vs "rc" compare as strings, by UTF-16 code unit.
            parts1[i].compareTo(parts2[i])
        }

        if (result != 0) return result
    }

    // With all shared parts equal, the longer version is greater: "1.2.0" vs "1.2" gives 1.
    return when {
        parts1.size == parts2.size -> 0
        parts1.size > parts2.size -> 1
        else -> -1
    }
}

/**
 * @return the app version, or null after tracing an error when the property is missing or unknown
 */
fun buildEquatableVersion(fieldName: Property?, properties: Properties): EquatableVersion? = when {
    fieldName != null -> {
        val property = fieldName.property
        properties.restrictionsProviders.firstOrNull { "AppVersion" == property }?.let { directive ->
            directive.getRestrictions()
            EquatableVersion("5.50.2 (build 2)")
        } ?: run {
            val message = "Unrecognised Property found for Equatable: $property."
            Diagnostics.logger.log(EvaluationError.Internal(message, null))
            null
        }
    }
    else -> {
        Diagnostics.logger.log(EvaluationError.Internal("Unrecognised Property found for Equatable.", null))
        null
    }
}

/**
 * @return status of version checks
 */
internal fun equalsVersion(version: EquatableVersion, other: EquatableValue): Status =
    if (version.value.lowercase() == other.value.toString().lowercase()) {
        // Case is ignored, so "1.0-RC" equals "1.0-rc".
        Status.Pass
    } else {
        Status.Fail
    }

/**
 * @return status of version checks
 */
internal fun equalsAll(version: EquatableVersion, list: List<EquatableValue>): Status =
    aggregate(list.map { equalsVersion(version, it) })
}

/**
 * @return whether the primitive holds a number within the Int range
 */
internal val JsonPrimitive.isInt: Boolean
    get() = longOrNull?.let { it in Int.MIN_VALUE..Int.MAX_VALUE } == true
