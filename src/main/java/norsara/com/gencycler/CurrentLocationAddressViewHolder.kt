/*
 * Exposes a row's custom CurrentLocationArea view, found by id once when the holder is created.
 */
package norsara.com.gencycler

import android.view.View
import com.alvora.tbapp.R
import com.alvora.tbapp.features.location.list.views.CurrentLocationArea

class CurrentLocationAddressViewHolder(view: View) : GencyclerHolder(view) {

    val itemCurrentLocationArea: CurrentLocationArea =
        findView(R.id.item_current_location_area)
}
