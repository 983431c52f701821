/*
 * Holds a single flag telling whether the credit spotlight should show.
 */
package app.credit2

data class AlvoraCreditSpotlight(val shouldShow: Boolean)
