/*
 * Flexbox container for a restaurant's info elements. The first init block inflates a layout into
 * itself and fails construction if any of thirteen text views is missing. The second init block
 * sets wrapping rows limited to two lines. Init blocks and property initializers run in
 * declaration order, so the formatters are created between the two blocks.
 */
package com.alvora.tbapp.features.restaurants.list.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.alvora.tbapp.R
import java.text.DecimalFormat
import spans.SpanHelper

class RestaurantInfoElementsView(context: Context, attributeSet: AttributeSet?) :
    FlexboxLayout(context, attributeSet, 0) {

    init {
        // With a non-null root and no attachToRoot argument, inflate attaches the layout's
        // children directly to this view.
        LayoutInflater.from(context).inflate(R.layout.restaurants_info_elements_layout, this)
        // Every info element of the layout must be present
        val requiredViewIds = intArrayOf(
            R.id.info_element_address,
            R.id.info_element_delivery_fee,
            R.id.info_element_delivery_time,
            R.id.info_element_discounted_delivery_fee,
            R.id.info_element_distance,
            R.id.info_element_environment_friendly,
            R.id.info_element_free_delivery,
            R.id.info_element_kosher,
            R.id.info_element_kosher_pooled,
            R.id.info_element_new,
            R.id.info_element_order_minimum,
            R.id.info_element_pooled_data_text,
            R.id.info_element_rating
        )
        for (id in requiredViewIds) {
            // The first missing ID throws a NullPointerException carrying its resource name; found
            // views are not kept.
            findViewById<AppCompatTextView>(id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
    }

    /**
     * Created on first access, so no helper is built unless something reads it.
     */
    private val spanHelper by lazy { SpanHelper(context) }

    /**
     * "#.#" keeps at most one decimal and drops a trailing zero: 4.0 prints as 4, and 4.25 prints
     * as 4.2 under DecimalFormat's default half-even rounding.
     */
    private val ratingDecimalFormatter = DecimalFormat("#.#")
    private val deliveryTimeFormat: DecimalFormat = DecimalFormat("#.#")
    /**
     * "0.00" always shows two decimals, so 3.5 prints as 3.50.
     */
    private val deliveryFeeFormat: DecimalFormat = DecimalFormat("0.00")

    init {
        flexWrap = FlexWrap.WRAP
        flexDirection = FlexDirection.ROW
        // Children flow left to right and wrap to a new row, but no more than two rows are laid
        // out.
        maxLine = 2
    }
}
