package config

/** What the feature-flag client traces while it reads its configuration. */
sealed class TraceEvent {
    sealed class Log : TraceEvent() {
        data class Failure(val message: String, val cause: Throwable) : Log()
    }
}
