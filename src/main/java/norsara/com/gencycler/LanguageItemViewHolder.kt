/*
 * Pairs a radio button with a title text view for one language row; both come from findView when
 * the holder is constructed.
 */
package norsara.com.gencycler

import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import com.alvora.tbapp.R

class LanguageItemViewHolder(view: View) : GencyclerHolder(view) {
    val languageItemRadioButton: AppCompatRadioButton = findView(R.id.language_item_radio_button)
    val languageItemTitle: AppCompatTextView = findView(R.id.language_item_title)
}
