/*
 * Keeps a mixed list in which a LoadingItem entry is drawn as a loading row and every other entry
 * is bound as a UserReview. Pages are appended with add, and the loading row is added and later
 * removed by position. Each change sends a narrow insert or remove notification, so existing rows
 * keep their place.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvora.tbapp.R
import com.alvora.tbapp.features.restaurants.models.review.UserReview
import items.LoadingItem
import norsara.com.gencycler.GencyclerHolder
import norsara.com.gencycler.LoadingItemViewHolder
import norsara.com.gencycler.UserReviewViewHolder

/** The reviews sheet's list: a row per review (item_restaurant_review) and, while a page loads, a last loading row. */
class RestaurantReviewsAdapter(context: Context) : RecyclerView.Adapter<GencyclerHolder>() {
    private val inflater = LayoutInflater.from(context)
    /**
     * An entry that is neither a LoadingItem nor a UserReview throws ClassCastException when it is
     * bound.
     */
    val elements = ArrayList<Any>()

    fun add(item: Any) {
        elements.add(item)
        // Only the new last position is notified.
        notifyItemInserted(elements.size - 1)
    }

    fun add(items: List<Any>) {
        val start = elements.size
        elements.addAll(items)
        // The range starts at the old size. An empty list notifies a range of length zero.
        notifyItemRangeInserted(start, items.size)
    }

    /** A position outside the list (the first page's -1) removes nothing. */
    fun remove(position: Int) {
        // indices runs from 0 to size minus 1, so a position at or past size also returns without
        // notifying.
        if (position !in elements.indices) return
        elements.removeAt(position)
        notifyItemRemoved(position)
    }

    fun isEmpty() = elements.isEmpty()

    override fun getItemCount() = elements.size

    /**
     * View type 1 means a loading row and 0 a review. onCreateViewHolder must use the same
     * numbers.
     */
    override fun getItemViewType(position: Int) = if (elements[position] is LoadingItem) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GencyclerHolder =
        if (viewType == 1) LoadingItemViewHolder(inflater.inflate(R.layout.item_loading, parent, false))
        else UserReviewViewHolder(inflater.inflate(R.layout.item_restaurant_review, parent, false))

    override fun onBindViewHolder(holder: GencyclerHolder, position: Int) {
        when (holder) {
            is UserReviewViewHolder -> (elements[position] as UserReview).let { review ->
                holder.restaurantReviewItemUserName.text = review.shortUserName
                holder.restaurantReviewItemReviewDate.text = review.date
                holder.restaurantReviewItemReviewText.text = review.review
                // rank is a string. "4.5" gives 4.5 stars, and text that is not a number gives 0
                // instead of throwing.
                holder.restaurantReviewItemRating.rating = review.rank.toFloatOrNull() ?: 0f
            }
            is LoadingItemViewHolder -> holder.loadingItemErrorGroup.visibility = View.GONE
        }
    }
}
