/*
 * Supplies two lists of sort options, refilled by loadOptions for an optional user.
 */
package app.sorting

import app.galneto.SortPreferenceV2
import com.alvora.tbapp.features.account.models.User

interface SortingOptionsSource {
    val primaryOptions: List<SortPreferenceV2>

    val secondaryOptions: List<SortPreferenceV2>
    fun loadOptions(user: User?)
}
