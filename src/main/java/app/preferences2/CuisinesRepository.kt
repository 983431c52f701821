/*
 * Loads the cuisine list and turns it into localized preference items for the filters. getCuisines
 * takes cuisines from the local store, else from the network through fetchCuisines, else from a
 * bundled raw resource. It then refills the cuisines list, the state flow, the item list and the
 * key map in place. All of these stay empty until getCuisines has run.
 */
package app.preferences2

import android.content.res.Resources
import app.config3.ParamsProvider
import app.flowstate.copyInto
import app.logging2.Logger2
import app.coroutines.CoroutineDispatchers
import app.network.ApiResponse
import app.network.extensions.isSuccess
import localization.LocaleManager
import app.galneto.CuisinePreferenceV2
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.RuntimeJsonMappingException
import com.alvora.tbapp.R
import com.alvora.tbapp.features.filters.models.Cuisine
import com.alvora.tbapp.features.filters.models.CuisinesWrapper
import cuisine.storage.CuisineDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.util.Locale
import kotlin.coroutines.CoroutineContext

class CuisinesRepository(
    private val cuisinesApi: CuisinesApi,
    private val dispatcherProvider: CoroutineDispatchers,
    private val localSource: CuisineDao,
    private val objectMapper: ObjectMapper
) : CuisinesSource, KoinComponent, CoroutineScope {

    override val cuisineItems = ArrayList<CuisinePreferenceV2>()
    /**
     * Each item goes in twice, under its lowercased id and under its localized name; a name equal
     * to another entry's key overwrites that entry.
     */
    override val cuisineItemsByKey = HashMap<String, CuisinePreferenceV2>()
    val cuisines = ArrayList<Cuisine>()
    override val cachedCuisines: ArrayList<Cuisine>
        get() = cuisines

    private val cuisinesState = MutableStateFlow(emptyList<Cuisine>())
    override val cuisinesFlow: MutableStateFlow<List<Cuisine>> = cuisinesState

    /**
     * Coroutines launched on this object run on the main dispatcher.
     */
    override val coroutineContext: CoroutineContext = dispatcherProvider.main

    override suspend fun getCuisines() {
        // Each ifEmpty fallback runs only when the step before it returned an empty list, so the
        // network is used only when nothing is stored.
        val cuisines = withContext(dispatcherProvider.main) { localSource.observeCuisines() }
            .ifEmpty { fetchCuisines() }
            .ifEmpty {
                // Nothing stored and nothing fetched: fall back to the bundled cuisines list
                val stream = get<Resources>().openRawResource(R.raw.cuisines)
                val wrapper: Any? = objectMapper.readValue(stream, CuisinesWrapperTypeReference())
                // The result is checked at runtime because readValue may return null or another
                // type; a mismatch throws rather than leaving the list empty.
                if (wrapper !is CuisinesWrapper) {
                    throw RuntimeJsonMappingException(
                        "Deserialized value did not match the specified type; specified " +
                            "${CuisinesWrapper::class.qualifiedName}(non-null) but was ${wrapper?.let { it::class.qualifiedName }}"
                    )
                }
                wrapper.cuisines
            }
        this.cuisines.copyInto(cuisines)
        // toList publishes a copy, so later in-place edits of the backing list do not change what
        // collectors already hold.
        cuisinesState.value = this.cuisines.toList()
        // Clearing first keeps repeated calls from piling up stale or duplicate items.
        cuisineItems.clear()
        cuisineItemsByKey.clear()
        for (cuisine in cuisines) {
            // Names are keyed by the current language as the server names it ("he" for the stored
            // "iw") with its first letter upper-cased, for example "en" becomes "En". Cuisines with
            // no name under that key are skipped.
            cuisine.names[LocaleManager.getNormalizedLanguage().replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }]?.let { name ->
                val item = CuisinePreferenceV2(
                    cuisine.id,
                    name,
                    cuisine.id
                )
                cuisineItems.add(item)
                cuisineItemsByKey[cuisine.id.lowercase()] = item
                cuisineItemsByKey[name] = item
            }
        }
        Logger2.logDebug("FiltersViewModel finished getCuisines")
    }

    override suspend fun fetchCuisines(): List<Cuisine> {
        // The request runs on the IO dispatcher; any non-success response gives an empty list,
        // which sends getCuisines on to the bundled file.
        val response = withContext(dispatcherProvider.io) {
            cuisinesApi.getCuisinesResponse(ParamsProvider.defaultParams())
        }
        return when {
            response.isSuccess() -> (response as ApiResponse.Success).data.let {
                it.cuisineTypes.apply {
                    withContext(dispatcherProvider.main) {
                        // Old rows are deleted before inserting, so the store holds exactly this
                        // response's cuisines.
                        localSource.deleteCuisines()
                        localSource.insertCuisines(this@apply)
                    }
                }
            }
            else -> emptyList()
        }
    }
}
