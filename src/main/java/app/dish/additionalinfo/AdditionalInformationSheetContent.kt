/*
 * Builds the dish additional-information sheet's content. The sheet has an empty drag-handle slot
 * and a body that reads its data from MutableState holders owned by the caller. Changing
 * isLoading, message or the section list outside recomposes the body. It switches from the loading
 * placeholder to the title row, divider, disclaimer and sections.
 */
package app.dish.additionalinfo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.groceries.ui.ColorTokens
import com.alvora.tbapp.R
import com.alvora.tbapp.features.dish.additioninformation.models.ItemInformationSection
import ralvolor.appClickable
import ralvolor.boldTextStyleDefaults

/** The additional-information sheet's parts: no drag handle (the sheet has its own close button). */
object DishInfoDialogContent {
    /**
     * An empty composable, so the sheet shows nothing in the handle slot.
     */
    val dialogContent: @Composable () -> Unit = {}
}

/**
 * The sheet's body: while loading, the placeholder of [showDishInfo]; then the dish name with a close button, a divider,
 * the disclaimer [message] and every information section.
 */
@Composable
fun MoneyCardActionsSheet(
    screenWidthDp: Float,
    dishName: String,
    onDismissRequest: () -> Unit,
    isLoading: MutableState<Boolean>,
    sheetWidth: MutableState<Dp>,
    localLayoutDirection: LayoutDirection,
    itemInformationSectionList: MutableState<List<ItemInformationSection>>,
    message: MutableState<String>,
) {
    // Returning here skips the title row, the divider and all sections until isLoading turns
    // false.
    if (isLoading.value) {
        showDishInfo(screenWidthDp, dishName, onDismissRequest)
        return
    }
    // The column's height is taken from sheetWidth's current value, so a change to that state
    // resizes the body.
    Column(Modifier.height(sheetWidth.value).fillMaxWidth().padding(top = 8.dp, bottom = 16.dp)) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(dishName, Modifier.weight(1f), style = boldTextStyleDefaults(color = ColorTokens.dialogTitle, fontSize = 18.sp))
            Icon(painterResource(R.drawable.ic_close_pie), null, Modifier.appClickable { onDismissRequest() })
        }
        HorizontalDivider(Modifier.padding(top = 16.dp, bottom = 24.dp), thickness = 1.dp, color = ColorTokens.divider)
        // Only the disclaimer and sections scroll. The title row with its close icon and the
        // divider stay in place.
        Column(Modifier.padding(horizontal = 16.dp).verticalScroll(rememberScrollState())) {
            DisclaimerHeader(message.value)
            // A 16 dp spacer comes before every section, including the first, so three sections
            // add three spacers. An empty list leaves only the disclaimer.
            itemInformationSectionList.value.forEach {
                Spacer(Modifier.height(16.dp))
                InformationSection(it, localLayoutDirection)
            }
        }
    }
}
