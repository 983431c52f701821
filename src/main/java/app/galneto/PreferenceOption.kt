/*
 * Common identity for filter and sort options: a required id and key, and a nullable display name.
 */
package app.galneto

interface PreferenceOption {
    val id: String
    val displayName: String?
    val key: String

}
