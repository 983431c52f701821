/*
 * Keeps a cuisine row's image and name views, each resolved through findView when the holder is
 * built so later binds can reuse them.
 */
package norsara.com.gencycler

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.alvora.tbapp.R

class CuisineViewHolder(view: View) : GencyclerHolder(view) {

    val searchCuisineItemImage: AppCompatImageView = findView(R.id.search_cuisine_item_image)
    val searchCuisineItemName: AppCompatTextView = findView(R.id.search_cuisine_item_name)
}
