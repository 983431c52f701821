package app.ui.snackbar

/** A snackbar's text and its one action: [actionLabel] runs [onAction]. */
data class SnackbarMessage(val actionLabel: String, val message: String, val onAction: () -> Unit)
