/*
 * Wraps a function that yields the current user id, or null.
 */
package config

data class EvaluationProperties(
    val userId: Function0<String?>
)
