/*
 * Holds an icon and address text under the same ids as AddressAutoCompleteItemViewHolder, found
 * and cast once when the holder is created.
 */
package norsara.com.gencycler

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.alvora.tbapp.R

class CompanyAddressViewHolder(view: View) : GencyclerHolder(view) {

    val autocompleteAddressItemIcon: AppCompatImageView = findView(R.id.autocomplete_address_item_icon) as AppCompatImageView
    val autocompleteAddressItemAddress: AppCompatTextView = findView(R.id.autocomplete_address_item_address) as AppCompatTextView
}
