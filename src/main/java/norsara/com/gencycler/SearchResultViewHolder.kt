/*
 * Holds a search result row: a logo image, title and description text views and a divider, each
 * resolved once when the holder is constructed.
 */
package norsara.com.gencycler

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.alvora.tbapp.R

class SearchResultViewHolder(view: View) : GencyclerHolder(view) {

    val itemSearchResultLogo = findView(R.id.item_search_result_logo) as AppCompatImageView
    val itemSearchResultTitle = findView(R.id.item_search_result_title) as AppCompatTextView
    val itemSearchResultDescription = findView(R.id.item_search_result_description) as AppCompatTextView
    /**
     * Kept as a plain View with no cast, so any view class can serve as the divider.
     */
    val itemSearchResultDivider: View = findView(R.id.item_search_result_divider)
}
