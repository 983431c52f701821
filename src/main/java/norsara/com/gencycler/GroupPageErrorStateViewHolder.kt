/*
 * Holds the header and button text views of a group-page error row, both looked up through
 * findView at construction.
 */
package norsara.com.gencycler

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.alvora.tbapp.R

class GroupPageErrorStateViewHolder(view: View) : GencyclerHolder(view) {
    val errorGroupPageItemHeader: AppCompatTextView = findView(R.id.error_group_page_item_header)
    val errorGroupPageItemButton: AppCompatTextView = findView(R.id.error_group_page_item_button)
}
