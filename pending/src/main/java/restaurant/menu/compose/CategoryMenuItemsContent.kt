/*
 * Builds one Material3 Tab for each category item. Each tab is styled by whether its index matches
 * selectedIndex, and its click is wired to a remembered TabChangeAction. The result is a
 * composable lambda, so the loop runs only when the caller's tab row composes it. Because
 * selectedIndex.intValue is read there, the tabs recompose when the selection changes. Each tab's
 * label comes from CategoryMenuItemContent, which receives the tint and text style chosen here.
 */
package restaurant.menu.compose

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.alvora.tbapp.R
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.restaurants.menu.models.CategoryMenuItem
import controller.MenuTabController
import app.groceries.ui.ColorTokens

fun CategoryMenuItemsContent(
    items: List<CategoryMenuItem>,
    selectedIndex: MutableIntState,
    businessType: BusinessType,
    menuActions: TabSelectionHandler,
    tabController: MenuTabController,
    onIndexChanged: (Int) -> Unit,
    context: Context
): @Composable () -> Unit = {
    items.forEachIndexed { index, item ->
        // Colors and fonts for the category tab
        var colorFilter: ColorFilter? = ColorFilter.tint(ColorTokens.Unselected)
        // Assigned exactly once in one of the two branches below; the two styles differ only in
        // their color.
        val titleStyle: TextStyle

        // With selectedIndex 2, for example, only the third item gets the untinted icon and the
        // Selected color, and every other item keeps the Unselected tint.
        if (selectedIndex.intValue == index) {
            // Selected Colors
            colorFilter = null
            titleStyle = TextStyle(
                color = ColorTokens.Selected,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.takeaway_sans_bold)),
                lineHeight = 20.sp
            )
        } else {
            // Un-Selected Colors
            titleStyle = TextStyle(
                color = ColorTokens.Unselected,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.takeaway_sans_bold)),
                lineHeight = 20.sp
            )
        }

        Tab(
            selected = selectedIndex.intValue == index,
            onClick = remember(selectedIndex, item, businessType, menuActions, tabController, onIndexChanged, index) {
                // The click handler is remembered and rebuilt only when one of the seven keys
                // changes, such as a new index after the list shifts.
                TabChangeAction(selectedIndex, item, businessType, menuActions, tabController, onIndexChanged, index)
            },
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = Color.White,
                    shape = RectangleShape
                ),
            text = CategoryMenuItemContent(
                categoryMenuItem = item,
                context = context,
                colorFilter = colorFilter,
                textStyle = titleStyle,
                businessType = businessType
            )
        )
    }
}
