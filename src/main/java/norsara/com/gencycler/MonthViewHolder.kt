/*
 * Holds the single text view of a month picker item, assigned through findView.
 */
package norsara.com.gencycler

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.alvora.tbapp.R

class MonthViewHolder(view: View) : GencyclerHolder(view) {
    val monthPickerItemText: AppCompatTextView = findView(R.id.month_picker_item_text)
}
