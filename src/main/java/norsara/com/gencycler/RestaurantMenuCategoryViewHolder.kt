/*
 * Holds a menu category row's title and description text views, both cast once when the holder is
 * constructed.
 */
package norsara.com.gencycler

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.alvora.tbapp.R

class RestaurantMenuCategoryViewHolder(view: View) : GencyclerHolder(view) {

    val itemMenuCategoryTitle = findView(R.id.item_menu_category_title) as AppCompatTextView
    val itemMenuCategoryDescription = findView(R.id.item_menu_category_description) as AppCompatTextView
}
