package app.drawer

/**
 * The drawer header for the signed-in user. The default instance is the placeholder the drawer
 * lists hold at index 0 until the user is known.
 */
data class ProfileDrawerItem(
    val name: String = "",
    val photoUrl: String? = null,
    val userBenefit: Boolean = false,
) : DrawerItem()
