package config

/**
 * What the feature manager reports while it initialises, refreshes and answers queries, and the
 * experiments a user was put into.
 */
sealed class FeatureEvents {

    /** A stage of the feature manager starting or stopping; extras names the queried key. */
    data class Lifecycle(
        val name: Name,
        val status: Status,
        val extras: String? = null
    ) : FeatureEvents() {
        enum class Name {
            FEATURE_MANAGEMENT_INIT,
            FEATURE_MANAGEMENT_REFRESH,
            FEATURE_MANAGEMENT_QUERY
        }

        enum class Status {
            STARTED,
            STOPPED
        }
    }

    data class Error(val message: String) : FeatureEvents()

    /** The experiment and variant a feature's value came from. */
    data class ExperimentInfo(val key: String, val variant: String) : FeatureEvents()

    /** The user with this id was shown the given variant of the experiment. */
    data class ExperimentExposure(
        val userId: String,
        val experimentKey: String,
        val experimentVariant: String
    ) : FeatureEvents()
}
