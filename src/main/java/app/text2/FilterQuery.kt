/*
 * BaseQuery subtype for filters that adds nothing beyond the path and text.
 */
package app.text2

import app.query.BaseQuery

class FilterQuery(path: String, queryOrFilter: CharSequence) : BaseQuery(path, queryOrFilter)
