package app.drawer

/**
 * One entry of the account drawer list: the profile header or a page link.
 */
sealed class DrawerItem
