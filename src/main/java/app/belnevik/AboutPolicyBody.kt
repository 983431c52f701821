/*
 * Renders the about-and-policy items as a full-screen scrolling list, drawing each row through
 * AboutPolicyScreen.showBelneVikItem and passing its clicks to the listener. Rows are separated by
 * inset dividers, and the list starts below the scaffold's top bar.
 */
package app.belnevik

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.about.BelneVikItem
import app.ui.compose2.ThemeColors

@Composable
fun AboutPolicyBody(paddingValues: PaddingValues,
                    items: MutableState<List<BelneVikItem>>,
                    listener:AboutPolicyActions){

    // Only the scaffold's top inset is used, plus 16dp of spacing; its bottom padding is not
    // applied.
    val contentPadding = PaddingValues(top = paddingValues.calculateTopPadding() + 16.dp)

    LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = contentPadding)  {

        itemsIndexed(items.value) { index, belneVikItem ->
            AboutPolicyScreen.showBelneVikItem(belneVikItem, onItemClicked = { item ->
                listener.onAboutPolicyItemClicked(item)
            })

            // Dividers go only between rows: with three items, indexes 0 and 1 get one and index 2
            // does not.
            if (index < items.value.size - 1) {
                HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), thickness = 1.dp, color = ThemeColors.backgroundColor)
            }
        }
    }
}
