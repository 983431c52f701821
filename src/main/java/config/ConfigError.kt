package config

/**
 * Problems the feature-flag client meets; they are logged and the client carries on.
 */
sealed class ConfigError {
    abstract val message: String

    /** Evaluating a feature against the current properties went wrong or found nothing. */
    sealed class EvaluationError : ConfigError() {
        data class Internal(override val message: String, val cause: Throwable?) : EvaluationError()
        data class UnknownBucketBy(override val message: String, val bucketBy: String) : EvaluationError()
        data class NoMatch(override val message: String) : EvaluationError()
    }
}
