package app.query

/**
 * A text query sent to a search endpoint: the endpoint [path] and the typed [queryOrFilter] text.
 */
abstract class BaseQuery(val path: String, val queryOrFilter: CharSequence)
