/*
 * Holds a user-details form row's Material TextInputLayout and TextInputEditText, both found by id
 * when the holder is constructed.
 */
package norsara.com.gencycler

import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.alvora.tbapp.R

class UserInfoFieldViewHolder(view: View) : GencyclerHolder(view) {
    val itemUpdateUserDetailsInputLayout: TextInputLayout =
        findView(R.id.item_update_user_details_input_layout)
    val itemUpdateUserDetailsInput: TextInputEditText =
        findView(R.id.item_update_user_details_input)
}
