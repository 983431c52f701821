package com.alvora.tbapp.views.autocomplete

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import com.google.android.material.textfield.MaterialAutoCompleteTextView

class AutoCompleteTextViewPopupFix(context: Context, attrs: AttributeSet?) : MaterialAutoCompleteTextView(context, attrs) {

    // When set, the visible frame is reported with no room below so the drop-down opens above the field
    var showDropDownAlwaysOnTop = true

    override fun getWindowVisibleDisplayFrame(outRect: Rect?) {
        // Only the bottom edge is changed, and only after super has filled the frame; a null outRect
        // is passed on as is.
        super.getWindowVisibleDisplayFrame(outRect)
        if (showDropDownAlwaysOnTop) {
            outRect?.bottom = -3000
        }
    }
}
