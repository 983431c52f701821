/*
 * Holds the four views of a sticky header row: header text, sub-header text, an icon and a
 * show-all text. Each is looked up by id, in declaration order, while the holder is constructed.
 */
package norsara.com.gencycler

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.alvora.tbapp.R

class TextHeaderViewHolder(view: View) : GencyclerHolder(view) {
    val stickyHeaderItemHeader: AppCompatTextView = findView(R.id.sticky_header_item_header)
    val stickyHeaderItemSubHeader: AppCompatTextView = findView(R.id.sticky_header_item_sub_header)
    val stickyHeaderItemIcon: AppCompatImageView = findView(R.id.sticky_header_item_icon)
    val stickyHeaderItemShowAll: AppCompatTextView = findView(R.id.sticky_header_item_show_all)
}
