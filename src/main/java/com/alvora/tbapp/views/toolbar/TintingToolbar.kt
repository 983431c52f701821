/*
 * Toolbar whose iconsTint setter applies one colour to the navigation, overflow and current menu
 * icons.
 */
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
            // mutate keeps the tint from reaching other users of the same drawable; menu items
            // added after a set are not tinted.
            navigationIcon = navigationIcon?.mutate()?.apply {
                setTint(value)
            }
            overflowIcon = overflowIcon?.mutate()?.apply {
                setTint(value)
            }
            for (menuItem in menu) {
                menuItem.icon?.mutate()
                menuItem.icon?.setTint(value)
            }
            field = value
        }
}
