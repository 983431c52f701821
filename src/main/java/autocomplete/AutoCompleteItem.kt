/*
 * Closed set of autocomplete row kinds; only location rows carry text and a place id.
 */
package autocomplete

sealed class AutoCompleteItem {
  object Separator : AutoCompleteItem()

  object Spacer : AutoCompleteItem()

  data class LocationItem(val text: String, val placeId: String) : AutoCompleteItem()
}
