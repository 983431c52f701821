package annotations

/**
 * Marks a class as a network model: a plain data holder that Jackson reads from and writes to JSON.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ModelAnnotation
