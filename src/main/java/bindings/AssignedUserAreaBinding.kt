package bindings

import androidx.appcompat.widget.AppCompatTextView

/**
 * The view of R.layout.view_area_assigned_user that shows the assigned user's name.
 */
class AssignedUserAreaBinding(
    val assignedUserAreaName: AppCompatTextView
)
