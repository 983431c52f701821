/*
 * Draws the Compose UI for one dish choice group: a header with the group title and a selection
 * counter, and option rows that use checkboxes or radio buttons. The header reads the current
 * selection count from a SnapshotStateMap keyed by choice id, so the counter recomposes when that
 * entry changes. Each row shows the option name, an over-18 icon for age-restricted options and a
 * formatted add-on price. The caller owns all selection state and gets changes back through
 * callbacks, so these composables keep no state of their own.
 */
package app.dish.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvora.tbapp.R
import com.alvora.tbapp.features.chips.models.DishSubChoicesSelectionTypes
import com.alvora.tbapp.features.dish.models.DishChoice
import com.alvora.tbapp.features.dish.models.DishSubChoice
import ralvolor.boldTextStyleDefaults
import design.clickableModifier
import ralvolor.regularTextStyle
import testing.exposeTestTags
import testing.withTestId
import app.groceries.ui.ColorTokens
import java.text.DecimalFormat

/**
 * The header is drawn on a white, full-width column, and the title falls back to empty text when
 * textBeforeChoosing is null.
 */
@Composable
fun DishChoiceHeader(context: Context, selectionsCountMap: SnapshotStateMap<Int, Int>, dishChoice: DishChoice) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RectangleShape)
    ) {
        Text(
            text = dishChoice.textBeforeChoosing ?: "",
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 4.dp),
            style = boldTextStyleDefaults(
                fontSize = 18.sp,
                textColor = ColorTokens.primaryText
            )
        )
        // The count is looked up by the choice id in the shared snapshot map, so a write to that
        // key by the caller recomposes this counter.
        val dishCount = selectionsCountMap[dishChoice.id]
        val selectionInfo = getSelectionLimitations(dishChoice)
        // The when is used as a value and has no else, so it compiles only while these three
        // branches cover every DishSubChoicesSelectionTypes value; a new value needs its own
        // branch here.
        val countText = when (selectionInfo.selectionType) {
            DishSubChoicesSelectionTypes.SINGLE_SELECTION_REQUIRED ->
                context.getString(R.string.page_dish_counter_single_selection_required)

            DishSubChoicesSelectionTypes.SINGLE_SELECTION ->
                context.getString(R.string.page_dish_counter_single_selection)

            DishSubChoicesSelectionTypes.MULTI_SELECTION -> {
                // For a capped multi-selection the count is shown against the cap: with 2 selected
                // and maxSelection 3, "2/3" is passed into page_dish_counter. Without a cap, only
                // the count is passed.
                if (selectionInfo.maxLimited) {
                    context.getString(
                        R.string.page_dish_counter,
                        "$dishCount/${selectionInfo.maxSelection}"
                    )
                } else {
                    context.getString(R.string.page_dish_counter, dishCount.toString())
                }
            }
        }
        Text(
            text = countText,
            modifier = Modifier.padding(
                start = 16.dp,
                bottom = 12.dp
            ),
            style = regularTextStyle(
                fontSize = 14.sp,
                textColor = ColorTokens.primaryText
            )
        )
    }
}

/**
 * Here checked works as an enable flag: the row reacts only when it is true or the option is
 * already in selectedChoices. The ticked state itself always comes from selectedChoices.
 */
@Composable
fun SubChoiceCheckboxRow(
    subChoice: DishSubChoice,
    checked: Boolean,
    addOnPriceFormat: DecimalFormat,
    selectedChoices: List<DishSubChoice>,
    onCheckedChange: (Boolean) -> Unit
) {
    // A null or blank name returns before anything is emitted, so no row is drawn for that option.
    val choiceName = subChoice.name?.takeUnless { it.isBlank() } ?: return
    Row(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .padding(start = 4.dp)
            .clickableModifier(
                onClick = {
                    if (checked || selectedChoices.contains(subChoice)) {
                        // The new state is the opposite of the current one: an option that is
                        // already selected reports false and an unselected one reports true. This
                        // keeps row taps in step with taps on the box.
                        onCheckedChange(!selectedChoices.contains(subChoice))
                    }
                }
            )
            .exposeTestTags()
            .withTestId(subChoice.id.toString()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The box uses the same enabled rule as the row click, so the two stay in agreement.
        Checkbox(
            checked = selectedChoices.contains(subChoice),
            onCheckedChange = { onCheckedChange(it) },
            enabled = checked || selectedChoices.contains(subChoice),
            colors = CheckboxDefaults.colors(
                checkedColor = ColorTokens.accent
            )
        )
        // weight(1f) gives the name area the leftover width, which pushes the price text to the
        // row's end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 16.dp)
                .weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = choiceName,
                modifier = Modifier.padding(end = 4.dp),
                style = regularTextStyle(
                    fontSize = 14.sp,
                    textColor = ColorTokens.primaryText
                )
            )
            if (subChoice.isAgeRestricted) {
                Image(
                    painter = painterResource(R.drawable.ic_over_18),
                    contentDescription = null,
                    modifier = Modifier.size(21.dp)
                )
            }
        }
        val priceValue = subChoice.price
        // Both a null price and a price of exactly 0.0 give empty text. The price Text is still
        // emitted, so the row layout does not change.
        val priceText = if (priceValue != null && priceValue != 0.0) {
            addOnPriceFormat.format(subChoice.price)
        } else ""
        Text(
            text = priceText,
            modifier = Modifier.padding(end = 16.dp),
            style = regularTextStyle(
                fontSize = 14.sp,
                textColor = ColorTokens.secondaryText
            )
        )
    }
}

/**
 * A single-selection row. It is marked selected when currentSelection equals subChoice, and every
 * row tap calls onClick.
 */
@Composable
fun SubChoiceRadioRow(
    subChoice: DishSubChoice,
    currentSelection: DishSubChoice?,
    addOnPriceFormat: DecimalFormat,
    onClick: () -> Unit
) {
    // As in the checkbox row, a null or blank name means nothing is drawn.
    val choiceName = subChoice.name?.takeUnless { it.isBlank() } ?: return
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clickableModifier(onClick = { onClick() })
            .exposeTestTags()
            .withTestId(subChoice.id.toString()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The selection uses ==, so it depends on DishSubChoice's equals and not on the object
        // being the same instance.
        val isSelected = currentSelection == subChoice
        // The whole row handles clicks; the radio button itself stays disabled.
        RadioButton(
            selected = isSelected,
            onClick = { onClick() },
            enabled = false,
            colors = RadioButtonDefaults.colors(
                selectedColor = ColorTokens.accent
            )
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, end = 16.dp)
                .weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = choiceName,
                modifier = Modifier.padding(end = 4.dp),
                style = regularTextStyle(
                    fontSize = 14.sp,
                    textColor = ColorTokens.primaryText
                )
            )
            if (subChoice.isAgeRestricted) {
                Image(
                    painter = painterResource(R.drawable.ic_over_18),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .size(21.dp)
                )
            }
        }
        // The price follows the same rule as the checkbox row: null or 0.0 shows empty text, and
        // any other value goes through addOnPriceFormat.
        Text(
            text = if (subChoice.price != null && subChoice.price != 0.0) {
                addOnPriceFormat.format(subChoice.price)
            } else "",
            style = regularTextStyle(
                fontSize = 14.sp,
                textColor = ColorTokens.secondaryText
            )
        )
    }
}
