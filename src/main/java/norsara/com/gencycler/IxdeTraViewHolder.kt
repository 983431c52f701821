/*
 * Holds the image, title and body views of a single item, read from the marketing_banner_item ids
 * through findView and assigned once, in declaration order, at construction.
 */
package norsara.com.gencycler

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.alvora.tbapp.R

class IxdeTraViewHolder(view: View) : GencyclerHolder(view) {
    val ixdeTraItemImage: AppCompatImageView = findView(R.id.marketing_banner_item_image)
    val ixdeTraItemTitle: AppCompatTextView = findView(R.id.marketing_banner_item_title)
    val ixdeTraItemBody: AppCompatTextView = findView(R.id.marketing_banner_item_body)
}
