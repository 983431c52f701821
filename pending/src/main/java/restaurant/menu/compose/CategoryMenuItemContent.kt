/*
 * Wraps a category tab's content in a composable lambda, so the CategoryTabItem call is deferred
 * until the tab slot that receives the lambda is composed.
 */
package restaurant.menu.compose

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextStyle
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.restaurants.menu.models.CategoryMenuItem

/**
 * All five arguments are captured and forwarded to CategoryTabItem unchanged.
 */
fun CategoryMenuItemContent(
    categoryMenuItem: CategoryMenuItem,
    context: Context,
    colorFilter: ColorFilter?,
    textStyle: TextStyle,
    businessType: BusinessType
): @Composable () -> Unit = {
    CategoryTabItem(
        categoryMenuItem,
        context,
        colorFilter,
        textStyle,
        businessType
    )
}
