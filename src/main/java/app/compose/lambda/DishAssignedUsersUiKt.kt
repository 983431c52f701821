/*
 * Renders a bottom-sheet body that lists the users assigned to a dish, with a bold title above a
 * lazy list of clickable names. The composable keeps its own copy of the list in remembered state.
 * That copy is filled from the view model's assignedUsersState flow while the screen's lifecycle
 * is started, and each non-null value replaces it and redraws the rows. Tapping a row passes that
 * user to onItemClicked, and the row whose id equals currentUserId gets the bold font.
 */
package app.compose.lambda

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.alvora.tbapp.R
import com.alvora.tbapp.features.account.models.assigned.AssignedUser
import dish.assignedusers.AssignedUsersViewModelBase
import kotlinx.coroutines.launch
import theme.AppColors
import androidx.compose.foundation.clickable

@Composable
internal fun CreateDishAssignedUsersBottomSheetUi(
    viewModel: AssignedUsersViewModelBase,
    currentUserId: Int,
    onItemClicked: (AssignedUser) -> Unit,
) {
    // Lifecycle of the hosting owner. The effect below is keyed on it and on the view model, so a
    // change to either cancels collection and starts it again.
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Starts empty, so no rows show until the first non-null emission. A later null leaves the
    // last list in place. Plain remember keeps the list only across recompositions.
    var assignedUsers by remember { mutableStateOf<List<AssignedUser>>(emptyList()) }

    // Collect the assigned users while the lifecycle is at least started; null emissions are ignored
    LaunchedEffect(lifecycle, viewModel) {
        // Collection is cancelled when the lifecycle falls below STARTED and runs again from the
        // start on return, so updates are not collected while the sheet is in the background.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                viewModel.assignedUsersState.collect {
                    if (it != null) {
                        assignedUsers = it
                    }
                }
            }
        }
    }

    // The insets padding on this parent keeps the title and list above the navigation bar and the
    // on-screen keyboard.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .imePadding()
            .padding(horizontal = 16.dp),
    ) {

        val titleRef = createRef()
        val listRef = createRef()

        Text(
            text = stringResource(R.string.dialog_dish_assigned_user_title),
            modifier = Modifier.constrainAs(titleRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
            style = TextStyle(
                color = AppColors.textColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = Font(R.font.takeaway_sans_bold).toFontFamily(),
                textAlign = TextAlign.Start,
                lineHeight = 28.sp,
            ),
        )

        // The list is tied only to the title's bottom with a 16dp gap, and its 48dp bottom padding
        // leaves room below the last row.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 48.dp)
                .constrainAs(listRef) {
                    top.linkTo(titleRef.bottom, margin = 16.dp)
                },
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // No key is given, so rows are tracked by their position in assignedUsers.
            items(assignedUsers) { user ->
                Text(
                    text = user.name,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp)
                        .clickable { onItemClicked(user) },
                    style = TextStyle(
                        color = AppColors.textColor,
                        fontSize = 16.sp,
                        // The current user's entry is shown in bold
                        fontFamily = if (user.id == currentUserId) {
                            Font(R.font.takeaway_sans_bold).toFontFamily()
                        } else {
                            Font(R.font.takeaway_sans_regular).toFontFamily()
                        },
                        textAlign = TextAlign.Start,
                    ),
                )
            }
        }
    }
}
