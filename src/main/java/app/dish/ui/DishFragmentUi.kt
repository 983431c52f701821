/*
 * Renders the dish page and keeps its selections in step with a BaseDishViewModel. A local map
 * from choice id to selected sub ids drives the radio buttons and checkboxes. Every tap goes
 * through toggleSub, which updates the view model and returns the new set for the map, so the view
 * model's totalPrice tracks the extras. Quantity and notes live in saveable state. The submit
 * button copies them and any picked user into the dish before calling submitDish. An effect
 * collecting the view model's events then clears the submitting flag and either closes the page or
 * shows a failure line.
 */
package app.dish.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.dish.additionalinfo.AdditionalInformationBottomSheet
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.flowstate.Result2
import coil.compose.AsyncImage
import com.alvora.tbapp.R
import com.alvora.tbapp.features.dish.models.DishAction
import com.alvora.tbapp.features.dish.models.DishChoice
import com.alvora.tbapp.features.dish.models.DishSubChoice
import dish.assignedusers.AssignedUsersViewModelBase
import dish.viewmodel.BaseDishViewModel
import dish.viewmodel.DishFragmentArgs
import java.text.DecimalFormat

/**
 * The dish page: image, name and description, the choices, the assigned user, the notes field and
 * the quantity with the submit button. Selections go to [viewModel] as they change, so its
 * totalPrice holds the price of the chosen extras; submitting sends the dish with the page's
 * quantity and notes, and a successful submit closes the page through [dismissCallback].
 */
@Composable
internal fun DishFragmentUi(
    viewModel: BaseDishViewModel,
    assignedUsersViewModel: AssignedUsersViewModelBase,
    args: DishFragmentArgs,
    dismissCallback: DismissCallback,
    addOnPriceFormat: DecimalFormat,
    priceFormat: DecimalFormat,
) {
    val dish = args.dish
    // extrasPrice updates whenever the view model changes totalPrice after a sub is added, removed
    // or replaced.
    val extrasPrice by viewModel.totalPrice.collectAsState()
    val assignedUsers by assignedUsersViewModel.assignedUsersState.collectAsState()
    val selectedUserEvent by assignedUsersViewModel.userSelectedEvent.collectAsState()
    // The starting quantity is the largest of the dish's quantity, its minimal quantity and 1. For
    // example, quantity 0 with minimalQuantity 2 starts at 2. rememberSaveable keeps the value
    // across recreation.
    var quantity by rememberSaveable { mutableIntStateOf(maxOf(dish.quantity, dish.minimalQuantity, 1)) }
    var notes by rememberSaveable { mutableStateOf(dish.dishNotes) }
    // While true, the submit button is disabled. The event effect sets it back to false.
    var isSubmitting by remember { mutableStateOf(false) }
    var hasFailed by remember { mutableStateOf(false) }
    var showInformation by remember { mutableStateOf(false) }
    // Choice id to the ids of its selected subs, seeded the way the view model registered them:
    // the subs already marked selected, and for a new dish the first sub of a required single
    // choice.
    val selections = remember {
        mutableStateMapOf<Int, Set<Int>>().apply {
            dish.choices.forEach { choice ->
                val marked = choice.subs.filter { it.selected == true }.map { it.id }.toSet()
                // The first sub is preselected only for a new dish whose choice is required
                // single-pick and has nothing marked. A choice with no subs gets an empty set from
                // setOfNotNull. When editing, only the marked subs count.
                val defaults = if (args.dishAction == DishAction.ADD && marked.isEmpty() &&
                    choice.maxPicksAllowed == 1 && choice.isForced
                ) {
                    setOfNotNull(choice.subs.firstOrNull()?.id)
                } else {
                    marked
                }
                put(choice.id, defaults)
            }
        }
    }

    // Keyed on the view model, the collector lives as long as this composition. Each event ends
    // the submitting state. Success closes the page, and failure shows the message at the bottom.
    LaunchedEffect(viewModel) {
        viewModel.events.collect { result ->
            isSubmitting = false
            when (result) {
                is Result2.Success -> dismissCallback.dismiss()
                is Result2.Failed -> hasFailed = true
            }
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth()) {
            item {
                Column {
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                        IconButton(onClick = { dismissCallback.dismiss() }) {
                            Icon(Icons.Filled.Close, contentDescription = null)
                        }
                    }
                    // Without an image url, both the image and its disclaimer text are left out.
                    if (dish.dishImageUrl.isNotEmpty()) {
                        AsyncImage(
                            model = dish.dishImageUrl,
                            contentDescription = dish.dishName,
                            modifier = Modifier.fillMaxWidth().height(220.dp)
                        )
                        Text(
                            text = stringResource(R.string.page_dish_image_disclaimer),
                            fontSize = 11.sp,
                            modifier = Modifier.padding(horizontal = 16.dp)
                        )
                    }
                    Text(
                        text = dish.dishName,
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                    )
                    if (dish.dishDescription.isNotEmpty()) {
                        Text(text = dish.dishDescription, modifier = Modifier.padding(horizontal = 16.dp))
                    }
                    // This shows the base dish price only. Extras and quantity appear only in the
                    // submit button's total.
                    Text(
                        text = priceFormat.format(dish.dishPrice),
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(16.dp)
                    )
                    HorizontalDivider()
                }
            }
            // The row that opens the dish's additional information (its allergens, nutrition), for a menu that has it.
            if (args.hasAdditionalInformation) item {
                Row(
                    modifier = Modifier.fillMaxWidth().clickable { showInformation = true }.padding(16.dp, 20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = stringResource(R.string.page_dish_additional_info_title), fontWeight = FontWeight.Bold, fontSize = 18.sp, modifier = Modifier.weight(1f))
                    Icon(painterResource(R.drawable.ic_action_arrow), contentDescription = null, modifier = Modifier.size(16.dp))
                }
                HorizontalDivider()
            }
            // Items are keyed by choice id. A choice missing from the map counts as having no
            // selection. Writing the returned set back into the state map recomposes the section.
            items(dish.choices, key = { it.id }) { choice ->
                DishChoiceSection(
                    choice = choice,
                    selectedIds = selections[choice.id].orEmpty(),
                    addOnPriceFormat = addOnPriceFormat,
                    onSubClicked = { sub ->
                        selections[choice.id] = toggleSub(viewModel, choice, selections[choice.id].orEmpty(), sub)
                    }
                )
            }
            // The assigned-user row appears only when the users list is non-null and non-empty.
            if (!assignedUsers.isNullOrEmpty()) {
                item {
                    Column(modifier = Modifier.padding(16.dp)) {
                        Text(text = stringResource(R.string.page_dish_assign_user_title), fontWeight = FontWeight.Bold)
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            assignedUsers.orEmpty().forEach { user ->
                                FilterChip(
                                    selected = (selectedUserEvent?.content?.id ?: dish.dishUserId) == user.id,
                                    onClick = { assignedUsersViewModel.selectUser(user) },
                                    label = { Text(user.name) }
                                )
                            }
                        }
                    }
                }
            }
            if (dish.enableComment) {
                item {
                    OutlinedTextField(
                        value = notes,
                        onValueChange = { notes = it },
                        label = { Text(stringResource(R.string.page_dish_comments_hint)) },
                        modifier = Modifier.fillMaxWidth().padding(16.dp)
                    )
                }
            }
        }
        HorizontalDivider()
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The minus button stops at the larger of minimalQuantity and 1. With minimalQuantity
            // 0, quantity cannot drop below 1.
            IconButton(
                onClick = { quantity-- },
                enabled = quantity > maxOf(dish.minimalQuantity, 1)
            ) {
                Icon(Icons.Filled.Remove, contentDescription = null)
            }
            Text(text = quantity.toString(), fontWeight = FontWeight.Bold)
            IconButton(onClick = { quantity++ }) {
                Icon(Icons.Filled.Add, contentDescription = null)
            }
            Spacer(modifier = Modifier.width(8.dp))
            // The page's quantity, and a user picked here, are written into the dish object itself
            // before submitDish receives it along with the notes, the action and the restaurant
            // details.
            Button(
                onClick = {
                    isSubmitting = true
                    hasFailed = false
                    dish.quantity = quantity
                    selectedUserEvent?.content?.let { user ->
                        dish.dishUserId = user.id
                        // With no user picked on this page, the dish keeps the user it already
                        // had.
                        dish.dishUserName = user.name
                    }
                    viewModel.submitDish(dish, false, notes, args.dishAction, args.restaurantId, args.restaurantName)
                },
                enabled = !isSubmitting,
                modifier = Modifier.weight(1f)
            ) {
                // EDIT shows the update label, and every other action shows the add label.
                val label = stringResource(
                    if (args.dishAction == DishAction.EDIT) R.string.page_dish_submit_button_update
                    else R.string.page_dish_submit_button_add
                )
                // The total is the base price plus the extras, times the quantity. For example,
                // (30 + 5) × 2 formats 70.
                Text(text = label + "  " + priceFormat.format((dish.dishPrice + extrasPrice) * quantity))
            }
        }
        // The sheet stays open until its dismiss request sets showInformation back to false.
        if (showInformation) {
            AdditionalInformationBottomSheet(index = dish.dishId, dishName = dish.dishName, onDismissRequest = { showInformation = false })
        }
        // The failure line appears after a Failed event and clears on the next submit tap.
        if (hasFailed) {
            Text(
                text = stringResource(R.string.page_dish_submit_failed),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)
            )
        }
    }
}

/**
 * Draws one choice from its current selection. It shows a title, then a hint text picked by
 * whether the choice is single-pick and required, then one row per sub. Single-pick choices use
 * radio buttons and others use checkboxes. Both the row and its control report a tap through
 * onSubClicked, so either one changes the selection. A sub's price shows only when it is above
 * zero, and a null price counts as 0.
 */
@Composable
private fun DishChoiceSection(
    choice: DishChoice,
    selectedIds: Set<Int>,
    addOnPriceFormat: DecimalFormat,
    onSubClicked: (DishSubChoice) -> Unit,
) {
    val isSingle = choice.maxPicksAllowed == 1
    Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(text = choice.textBeforeChoosing.orEmpty(), fontWeight = FontWeight.Bold)
        Text(
            text = when {
                // A required single choice shows the required hint. A multi choice shows how many
                // subs are currently selected, for example "2".
                isSingle && choice.isForced -> stringResource(R.string.page_dish_counter_single_selection_required)
                isSingle -> stringResource(R.string.page_dish_counter_single_selection)
                else -> stringResource(R.string.page_dish_counter, selectedIds.size.toString())
            },
            fontSize = 12.sp
        )
        choice.subs.forEach { sub ->
            val isSelected = sub.id in selectedIds
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onSubClicked(sub) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (isSingle) {
                    RadioButton(selected = isSelected, onClick = { onSubClicked(sub) })
                } else {
                    Checkbox(checked = isSelected, onCheckedChange = { onSubClicked(sub) })
                }
                Text(text = sub.name.orEmpty(), modifier = Modifier.weight(1f))
                // The add-on price is formatted with the add-on format, not the dish price format.
                val price = sub.price ?: 0.0
                if (price > 0.0) {
                    Text(text = addOnPriceFormat.format(price))
                }
            }
        }
    }
    HorizontalDivider()
}

/**
 * Applies one tap on a sub to the view model and returns the choice's new selection. A single
 * choice swaps its sub (a required one cannot be emptied); a multi choice toggles the sub and takes
 * no more than maxPicksAllowed when that is positive.
 */
private fun toggleSub(
    viewModel: BaseDishViewModel,
    choice: DishChoice,
    selectedIds: Set<Int>,
    sub: DishSubChoice,
): Set<Int> {
    // The view model is called before the new set is returned. The local map and the view model's
    // price therefore change on the same tap.
    val isSelected = sub.id in selectedIds
    if (choice.maxPicksAllowed == 1) {
        if (isSelected) {
            // Tapping the chosen sub of a required single choice changes nothing, so the choice
            // can never be left empty.
            if (choice.isForced) return selectedIds
            viewModel.removeSubChoice(choice.id, sub)
            return emptySet()
        }
        // The previously chosen sub is found by scanning the choice's subs for the first id in the
        // current set.
        val old = choice.subs.firstOrNull { it.id in selectedIds }
        if (old != null) {
            viewModel.replaceSubChoice(choice.id, old, sub)
        } else {
            viewModel.addSubChoice(choice.id, sub)
        }
        return setOf(sub.id)
    }
    if (isSelected) {
        viewModel.removeSubChoice(choice.id, sub)
        return selectedIds - sub.id
    }
    // A null maxPicksAllowed becomes -1. A max of 0 or below sets no limit. With max 2 and two
    // picked, a third tap returns the set unchanged and does not touch the view model.
    val max = choice.maxPicksAllowed ?: -1
    if (max > 0 && selectedIds.size >= max) return selectedIds
    viewModel.addSubChoice(choice.id, sub)
    return selectedIds + sub.id
}
