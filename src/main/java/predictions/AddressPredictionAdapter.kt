/*
 * Shows address predictions in a RecyclerView and refreshes them through Android's Filter. Calling
 * filter on it runs performFiltering on the filter's worker thread, which fetches predictions from
 * PlacesRepository, then publishResults on the UI thread, which swaps the rows and redraws.
 * showPredictions and query are set from outside; only showPredictions is read here.
 */
package predictions

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.alvora.tbapp.R
import kotlinx.coroutines.runBlocking
import norsara.com.annotations.annotations.GencyclerModel
import norsara.com.gencycler.AddressAutoCompleteItemViewHolder
import norsara.com.gencycler.listeners.OnItemClickedListener
import org.koin.java.KoinJavaComponent
import places.AddressPredictionItem
import places.PlacesRepository

/**
 * The address predictions for the typed query. Filtering asks the places repository for the
 * query's predictions, only while [showPredictions] is on; a click goes to [listener].
 */
class AddressPredictionAdapter(
    private val context: Context,
    private val listener: OnItemClickedListener<GencyclerModel>
) : RecyclerView.Adapter<AddressAutoCompleteItemViewHolder>(), Filterable {

    /**
     * While false, every filtering pass yields an empty list, which clears the rows.
     */
    var showPredictions = false
    var query: String = ""
    private var items: List<AddressPredictionItem> = emptyList()
    /**
     * Resolved from Koin on first use, which is the first filtering pass that queries.
     */
    private val places: PlacesRepository by lazy { KoinJavaComponent.get(PlacesRepository::class.java) }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AddressAutoCompleteItemViewHolder(
        LayoutInflater.from(context).inflate(R.layout.item_autocomplete_address, parent, false)
    )

    override fun onBindViewHolder(holder: AddressAutoCompleteItemViewHolder, position: Int) {
        val item = items[position]
        // A row without a prediction shows no text; getFullText(null) gives the text without
        // highlight spans.
        holder.autocompleteAddressItemAddress.text = item.prediction?.getFullText(null)
        // bindingAdapterPosition is read when the click happens, so it is the row's position then,
        // not at bind time.
        holder.onClicked { listener.onItemClicked(item, holder.bindingAdapterPosition) }
    }

    override fun getFilter(): Filter = predictionFilter

    private val predictionFilter: Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // A null constraint and whitespace both end as empty text, which skips the query.
            val text = constraint?.toString()?.trim().orEmpty()
            // runBlocking holds the worker thread until the suspend call returns; a null result
            // becomes an empty list.
            val found = if (!showPredictions || text.isEmpty()) emptyList()
            else runBlocking { places.getPredictions(text) }.orEmpty().map { AddressPredictionItem(it) }
            return FilterResults().apply { values = found; count = found.size }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Anything but a list, null results included, clears the rows; notifyDataSetChanged
            // then redraws all of them.
            items = results?.values as? List<AddressPredictionItem> ?: emptyList()
            notifyDataSetChanged()
        }
    }
}
