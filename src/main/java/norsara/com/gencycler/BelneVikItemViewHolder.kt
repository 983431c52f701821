/*
 * Holds one text view, found by the about_and_policy_item_name id when the holder is created.
 */
package norsara.com.gencycler

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.alvora.tbapp.R

class BelneVikItemViewHolder(view: View) : GencyclerHolder(view) {

    val belneVikItemName: AppCompatTextView = findView(R.id.about_and_policy_item_name) as AppCompatTextView
}
