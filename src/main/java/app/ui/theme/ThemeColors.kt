package app.ui.theme

/** The colour of primary text. */
val PrimaryTextColor = theme.PrimaryTextColor
