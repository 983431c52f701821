/*
 * Holds the title and image of an empty-results row; both are read through findView when the
 * holder is created.
 */
package norsara.com.gencycler

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.alvora.tbapp.R

class NoResultsItemViewHolder(view: View) : GencyclerHolder(view) {
    val itemNoResultsTitle: AppCompatTextView = findView(R.id.item_no_results_title)
    val itemNoResultsImage: AppCompatImageView = findView(R.id.item_no_results_image)
}
