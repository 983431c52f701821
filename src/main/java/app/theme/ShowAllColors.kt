package app.theme

import theme.AppColors

/** Colours of a restaurant list's header: its title and its "show all" button. */
val TitleTextColor = AppColors.textPrimary
val ShowAllButtonColor = AppColors.primary.copy(alpha = 0.1f)
val ShowAllTextColor = AppColors.primary
