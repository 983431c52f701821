/*
 * Holds a search prediction row's type and name text views, both cast once in the constructor.
 */
package norsara.com.gencycler

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.alvora.tbapp.R

class SearchPredictionViewHolder(view: View) : GencyclerHolder(view) {

    val itemPredictionType = findView(R.id.item_prediction_type) as AppCompatTextView
    val itemPredictionName = findView(R.id.item_prediction_name) as AppCompatTextView
}
