/*
 * Holds a simple drawer row's image and text views; both are fetched by id during construction and
 * then kept as read-only properties.
 */
package norsara.com.gencycler

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.alvora.tbapp.R

class SimpleDrawerItemViewHolder(view: View) : GencyclerHolder(view) {
    val itemSimpleDrawerImage: AppCompatImageView = findView(R.id.item_simple_drawer_image)
    val itemSimpleDrawerText: AppCompatTextView = findView(R.id.item_simple_drawer_text)
}
