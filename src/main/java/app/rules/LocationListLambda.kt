package app.rules

/**
 * The outcome of evaluating a restriction: [Pass] selects, [Fail] rejects, and [Continue] decides
 * nothing (callers skip it when they pick a result).
 */
enum class LocationListLambda {
    Pass,
    Fail,
    Continue,
}
