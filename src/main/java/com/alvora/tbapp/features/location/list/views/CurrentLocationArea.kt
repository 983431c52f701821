/*
 * Custom layout that inflates its content into itself when constructed, passing no default style
 * attribute.
 */
package com.alvora.tbapp.features.location.list.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alvora.tbapp.R

class CurrentLocationArea(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    val contentView: View = LayoutInflater.from(context).inflate(R.layout.view_current_location_area, this, true)
    /**
     * Resolved on first access, which comes after contentView has been inflated; the !! throws if
     * the layout has no view with this id.
     */
    private val currentLocationAreaName: AppCompatTextView by lazy { findViewById<AppCompatTextView>(R.id.current_location_area_name)!! }
}
