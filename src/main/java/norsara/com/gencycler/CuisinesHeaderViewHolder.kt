/*
 * Caches the single header text view of the cuisine search list when the holder is built.
 */
package norsara.com.gencycler

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.alvora.tbapp.R

class CuisinesHeaderViewHolder(view: View) : GencyclerHolder(view) {

    val fragmentSearchCuisineHeader: AppCompatTextView =
        findView(R.id.fragment_search_cuisine_header)
}
