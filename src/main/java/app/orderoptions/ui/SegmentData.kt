/*
 * Holds what one segment shows and carries: an optional icon, texts, a route and a test tag.
 */
package app.orderoptions.ui

import androidx.annotation.DrawableRes
import com.alvora.tbapp.features.restaurants.models.SelectedRoute

data class SegmentData<T>(
    @DrawableRes
    val iconResId: Int?,
    val title: String,
    val subtitle: String? = null,
    val data: SelectedRoute?,
    val testTag: String = ""
)
