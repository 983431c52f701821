package com.alvora.tbapp.views.toolbar

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.appcompat.widget.Toolbar
import androidx.core.view.iterator

class TintingToolbar(context: Context, attrs: AttributeSet?) : Toolbar(context, attrs) {

    @Keep
    var iconsTint: Int = 0
        get() = field
        set(value) {
            // Only the navigation, overflow and menu icons present at this moment are tinted.
            // Items added later keep their own tint.
            navigationIcon = navigationIcon?.apply {
                setTint(value)
            }?.mutate()
            overflowIcon = overflowIcon?.apply {
                setTint(value)
            }?.mutate()
            for (menuItem in menu) {
                menuItem.icon?.setTint(value)
                menuItem.icon?.mutate()
            }
            // Stored only after every current icon has been tinted.
            field = value
        }
}
