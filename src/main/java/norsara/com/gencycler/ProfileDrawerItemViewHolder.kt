/*
 * Holds a drawer profile row's root layout, image and name text, resolved once during
 * construction.
 */
package norsara.com.gencycler

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.alvora.tbapp.R

class ProfileDrawerItemViewHolder(view: View) : GencyclerHolder(view) {

    /**
     * Exposing the root lets binding code act on the whole row, not only its image or name.
     */
    val itemDrawerProfileRoot = findView(R.id.item_drawer_profile_root) as ConstraintLayout
    val itemDrawerProfileImage = findView(R.id.item_drawer_profile_image) as AppCompatImageView
    val itemDrawerProfileName = findView(R.id.item_drawer_profile_name) as AppCompatTextView
}
