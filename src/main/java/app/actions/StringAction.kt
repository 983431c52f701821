/*
 * Contract for handling one nullable string, forwarded by SearchQueryHandler as a search city.
 */
package app.actions

interface StringAction {
    fun handle(value: String?)
}
