package norsara.com.core.views

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

/** Calls [onChange] with the new text after each edit of the field. */
fun TextView.onTextChange(onChange: (CharSequence?) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            onChange(s)
        }
    })
}
