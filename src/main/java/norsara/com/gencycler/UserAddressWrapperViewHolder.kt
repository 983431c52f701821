/*
 * Holds a delivery address card's views: root layout, address type text, address name text and a
 * check image. Unlike UserAddressViewHolder, the address type here is a text view rather than an
 * image. All four are resolved by id during construction.
 */
package norsara.com.gencycler

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alvora.tbapp.R

class UserAddressWrapperViewHolder(view: View) : GencyclerHolder(view) {
    val cardDeliveryAddressItemRoot: ConstraintLayout =
        findView(R.id.card_delivery_address_item_root)
    val cardDeliveryAddressItemAddressType: AppCompatTextView =
        findView(R.id.card_delivery_address_item_address_type)
    val cardDeliveryAddressItemAddressName: AppCompatTextView =
        findView(R.id.card_delivery_address_item_address_name)
    val cardDeliveryAddressItemCheckImage: AppCompatImageView =
        findView(R.id.card_delivery_address_item_check_image)
}
