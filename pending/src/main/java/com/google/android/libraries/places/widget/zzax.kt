/*
 * Scroll listener that shows or hides the bottom border of a PlaceSearchFragment after each
 * scroll. While the list can still scroll down, it shows the border only for vertical orientation
 * with attribution at the bottom. When nothing is left below, it hides the border.
 */
package com.google.android.libraries.places.widget

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.google.android.libraries.places.R
import com.google.android.libraries.places.widget.model.AttributionPosition
import com.google.android.libraries.places.widget.model.Orientation

@Suppress("NAME_SHADOWING")
class zzax(
  internal val zza: PlaceSearchFragment
) : RecyclerView.OnScrollListener() {
  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    super.onScrolled(recyclerView, dx, dy)
    var bottomBorder: View?
    if (recyclerView.canScrollVertically(1)) {
      val orientation: Orientation = PlaceSearchFragment.zzc(zza)
        ?: throw UninitializedPropertyAccessException("lateinit property orientation has not been initialized")
      if (orientation == Orientation.VERTICAL && zza.zza() ==
          AttributionPosition.BOTTOM) {
        // The border is looked up on every scroll. If the id is not found, the null check skips
        // it.
        bottomBorder = zza.requireView().findViewById(R.id.place_search_border_bottom)
        if (bottomBorder != null) {
          bottomBorder.setVisibility(View.VISIBLE)
        }
      }
    } else {
      // This branch hides the border even when the orientation is not vertical.
      bottomBorder = zza.requireView().findViewById(R.id.place_search_border_bottom)
      if (bottomBorder != null) {
        bottomBorder.setVisibility(View.GONE)
      }
    }
  }
}
