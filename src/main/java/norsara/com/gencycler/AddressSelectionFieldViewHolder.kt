/*
 * Holds a field's TextInputLayout and its AutoCompleteTextViewPopupFix input. Both are found by id
 * and cast when the holder is created, so a view of another type fails right then.
 */
package norsara.com.gencycler

import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.alvora.tbapp.R
import com.alvora.tbapp.views.autocomplete.AutoCompleteTextViewPopupFix

class AddressSelectionFieldViewHolder(view: View) : GencyclerHolder(view) {

    val itemUpdateUserDetailsInputLayout: TextInputLayout =
        findView(R.id.item_update_user_details_input_layout) as TextInputLayout
    val itemUpdateUserDetailsInput: AutoCompleteTextViewPopupFix =
        findView(R.id.item_update_user_details_input) as AutoCompleteTextViewPopupFix
}
