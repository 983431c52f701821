package location.search

import app.logging2.Logger2
import autocomplete.AutoCompleteItem
import coroutines.CoroutineDispatchers
import places.PlacesRepository
import com.google.android.libraries.places.api.model.AutocompletePrediction
import java.io.Serializable
import kotlinx.coroutines.withContext

/**
 * Domain use case responsible for fetching location auto-complete items.
 */
internal class FetchLocationItemUseCase(
    private val placesRepository: PlacesRepository,
    private val dispatchers: CoroutineDispatchers,
) : LocationItemFetcher {

    /**
     * Fetches auto-complete items based on the [searchText] from the Places SDK.
     * Wraps raw [AutocompletePrediction] into an [AutoCompleteItem] list after a leading separator
     * and appends a spacer when [isFeatureFlagON] is set.
     */
    override suspend fun fetch(searchText: String, isFeatureFlagON: Boolean): List<AutoCompleteItem> {
        val autoCompleteItems = arrayListOf<AutoCompleteItem>()
        // The Places lookup runs on the io dispatcher, then resumes in the caller's context.
        val predictions = withContext(dispatchers.io) {
            placesRepository.getPredictions(searchText)
        }.also { Logger2.logValue(it) }
        
        // The separator always comes first, even for null or empty predictions, so the list is
        // never empty.
        autoCompleteItems.add(AutoCompleteItem.Separator)
        // getFullText(null) gives the plain text with no style spans.
        predictions?.forEach {
            autoCompleteItems.add(
                AutoCompleteItem.LocationItem(
                    text = it.getFullText(null).toString(),
                    placeId = it.placeId,
                )
            )
        }
        // For example, three predictions with the flag on give five rows: Separator, three
        // LocationItems, Spacer.
        if (isFeatureFlagON) {
            autoCompleteItems.add(AutoCompleteItem.Spacer)
        }
        Logger2.logValue(autoCompleteItems)
        return autoCompleteItems
    }
}
