/*
 * Inflates a layout holding a map container and a placeholder view into this FrameLayout, and
 * checks at construction that both children exist.
 */
package com.alvora.tbapp.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import com.google.android.gms.maps.model.LatLng
import com.alvora.tbapp.R

class MapWithPlaceholderView
constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    init {
        LayoutInflater.from(context).inflate(R.layout.map_with_placeholder, this)
        // Id of the first required child view that could not be found, if any
        val missingId = when {
            ViewBindings.findChildViewById<FrameLayout>(this, R.id.map_container) == null -> R.id.map_container
            ViewBindings.findChildViewById<View>(this, R.id.map_placeholder) == null -> R.id.map_placeholder
            else -> null
        }
        // If either ID is absent from the inflated layout, construction fails with that ID's full
        // resource name in package:type/entry form. The container is checked first, so only the
        // first missing ID is reported.
        if (missingId != null) {
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
    companion object {
        private val DEFAULT_LATLNG = LatLng(32.0860616, 34.7864481)
    }
}
