/*
 * Holds the title, image and clear button of the restaurant list's empty-state layout. Each is
 * looked up by id once, as the holder is constructed, so code that reuses the holder can set them
 * without searching the view tree again.
 */
package norsara.com.gencycler

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.button.MaterialButton
import com.alvora.tbapp.R

class EmptyStateViewHolder(view: View) : GencyclerHolder(view) {

    val restaurantListFragmentEmptyStateTitle: AppCompatTextView =
        findView(R.id.restaurant_list_fragment_empty_state_title)
    val restaurantListFragmentEmptyStateImage: AppCompatImageView =
        findView(R.id.restaurant_list_fragment_empty_state_image)
    val restaurantListFragmentEmptyStateClearButton: MaterialButton =
        findView(R.id.restaurant_list_fragment_empty_state_clear_button)
}
