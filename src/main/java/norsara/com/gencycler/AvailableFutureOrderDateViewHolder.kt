/*
 * Holds a row's time text and radio button, found and cast once when the holder is built. It reads
 * the same future_time_item ids as AvailableFutureOrderTimeViewHolder.
 */
package norsara.com.gencycler

import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import com.alvora.tbapp.R

class AvailableFutureOrderDateViewHolder(view: View) : GencyclerHolder(view) {

    val futureTimeItemTimeText: AppCompatTextView = findView(R.id.future_time_item_time_text) as AppCompatTextView
    val futureTimeItemTimeRadio: AppCompatRadioButton = findView(R.id.future_time_item_time_radio) as AppCompatRadioButton
}
