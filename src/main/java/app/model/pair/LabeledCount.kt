/*
 * Holds an optional label with a count, defaulting to null and 0.
 */
package app.model.pair

class LabeledCount(
    val label: String? = null,
    val count: Int = 0
)
