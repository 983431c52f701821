/*
 * Holds an icon and a text view for one location row, each assigned through findView when the
 * holder is constructed.
 */
package norsara.com.gencycler

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.alvora.tbapp.R

class LocationItemViewHolder(view: View) : GencyclerHolder(view) {
    val itemLocationViewIcon: AppCompatImageView = findView(R.id.item_location_view_icon)
    val itemLocationViewText: AppCompatTextView = findView(R.id.item_location_view_text)
}
