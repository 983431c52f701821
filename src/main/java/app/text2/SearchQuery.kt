/*
 * BaseQuery subtype for searches that adds nothing beyond the path and text.
 */
package app.text2

import app.query.BaseQuery

class SearchQuery(path: String, queryOrFilter: CharSequence) : BaseQuery(path, queryOrFilter)
