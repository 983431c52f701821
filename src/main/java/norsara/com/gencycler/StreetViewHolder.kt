/*
 * Holds an image and a name view from the edit-address item layout, each fetched by id once when
 * the holder is constructed.
 */
package norsara.com.gencycler

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.alvora.tbapp.R

class StreetViewHolder(view: View) : GencyclerHolder(view) {
    val itemEditAddressImage: AppCompatImageView = findView(R.id.item_edit_address_image)
    val itemEditAddressName: AppCompatTextView = findView(R.id.item_edit_address_name)
}
