/*
 * Holds the title and subtitle text views of a header row, both assigned through findView when the
 * holder is built.
 */
package norsara.com.gencycler

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.alvora.tbapp.R

class HeaderItemViewHolder(view: View) : GencyclerHolder(view) {
    val itemHeaderTitle: AppCompatTextView = findView(R.id.item_header_title)
    val itemHeaderSubtitle: AppCompatTextView = findView(R.id.item_header_subtitle)
}
