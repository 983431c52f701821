package config

/** A feature configuration that could not be read; [cause] is what the read threw. */
data class ReadFailure(val kind: Kind, val cause: Throwable) {
    enum class Kind {
        FAILED_TO_READ
    }
}
