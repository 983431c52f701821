/*
 * Holds an address row's root layout, its address type image and its name text. The root is kept
 * as a ConstraintLayout, so binding code can act on the whole row as well as on its parts.
 */
package norsara.com.gencycler

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alvora.tbapp.R

class UserAddressViewHolder(view: View) : GencyclerHolder(view) {
    val userItemAddressRoot: ConstraintLayout = findView(R.id.user_item_address_root)
    val userAddressItemAddressType: AppCompatImageView =
        findView(R.id.user_address_item_address_type)
    val userAddressItemAddressName: AppCompatTextView =
        findView(R.id.user_address_item_address_name)
}
