/*
 * Holds a city row's image and name views, found under the item_edit_address ids and cast once
 * when the holder is built.
 */
package norsara.com.gencycler

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.alvora.tbapp.R

class CityViewHolder(view: View) : GencyclerHolder(view) {

    val itemEditAddressImage: AppCompatImageView = findView(R.id.item_edit_address_image) as AppCompatImageView
    val itemEditAddressName: AppCompatTextView = findView(R.id.item_edit_address_name) as AppCompatTextView
}
