/*
 * Display state for a group page; copy() shares the same mutable groupPageList instance.
 */
package app.groups.model

data class GroupPageUiModel(
    val available: Boolean,
    val title: String,
    val description: String,
    val profileImage: String,
    val coverImage: String,
    val groupPageList: ArrayList<Any>,
)
