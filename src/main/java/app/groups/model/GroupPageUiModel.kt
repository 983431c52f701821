package app.groups.model

import com.alvora.tbapp.features.restaurants.list.models.UIRestaurant

/**
 * copy() is shallow, so copies share the same mutable groupPageList instance.
 */
data class GroupPageUiModel(
    val available: Boolean,
    val title: String,
    val description: String,
    val profileImage: String,
    val coverImage: String,
    val groupPageList: ArrayList<UIRestaurant>,
)
