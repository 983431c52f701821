/*
 * Keeps the name text view of an assigned-user row, looked up once when the holder is built.
 */
package norsara.com.gencycler

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.alvora.tbapp.R

class AssignedUserViewHolder(view: View) : GencyclerHolder(view) {

    val assignedUserItemName: AppCompatTextView = findView(R.id.assigned_user_item_name) as AppCompatTextView
}
