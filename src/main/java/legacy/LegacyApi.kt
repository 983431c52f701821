package legacy

/**
 * Marks a model of the older API that newer responses replace.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class LegacyApi
