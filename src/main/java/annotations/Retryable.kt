package annotations

/**
 * Marks an API call that may be sent again when it fails.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Retryable
