/*
 * Callback that writes a country code and a region into shared states, then reports the region and
 * the code joined to the current phone text.
 */
package app.checkout

import androidx.compose.runtime.MutableState

class CountryRegionChangeListener(
    val onChange: (String, String) -> Unit,
    val countryCodeState: MutableState<String>,
    val regionState: MutableState<String>,
    val phoneState: MutableState<androidx.compose.ui.text.input.TextFieldValue>,
) : Function2<Any, Any, Unit> {
    override fun invoke(p1: Any, p2: Any) {
        val countryCode = p1 as String
        val region = p2 as String
        countryCodeState.value = countryCode
        regionState.value = region
        val selectedRegion = regionState.value
        // No separator is added, so "+1" and "555" give "+1555".
        val fullNumber = countryCodeState.value + phoneState.value.text
        onChange.invoke(selectedRegion, fullNumber)
    }
}
