/*
 * Draws a checkout bottom sheet that lists the dishes that can be ordered, followed by those that
 * cannot, above a primary and a secondary button. BottomSheetContent turns both lists into one
 * DishItem list and hands each entry to DishRow. The entry's flag decides whether DishRow shows a
 * price or an unavailable label. Both buttons only forward clicks to the caller's callbacks, and
 * the loading flag comes from the caller.
 */
@file:JvmName("DishesContentKt")

package app.checkout

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import buttons.PrimaryButton
import buttons.SecondaryButton
import app.groceries.ui.ColorTokens
import com.alvora.tbapp.R
import com.alvora.tbapp.features.dish.models.Dish
import java.text.DecimalFormat
import typography.primaryTextStyle
import typography.secondaryTextStyle

@Composable
fun DishRow(dish: Dish, expanded: Boolean) {

    // The shekel sign is a literal prefix and "#.##" allows at most two fraction digits with
    // trailing zeros dropped, so 12.5 prints "₪12.5" and 10.0 prints "₪10". The decimal separator
    // follows the default locale. The remembered instance is reused across recompositions of the
    // row.
    val priceFormat = remember { mutableStateOf(DecimalFormat("₪#.##")) }

    // Laid out left to right as quantity badge, name, then price or label. The name's weight(1f)
    // gives it all the width the other two leave, so long names shrink rather than push the price
    // off.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Quantity
        Box(
            modifier = Modifier
                .background(ColorTokens.brand, CircleShape)
                .padding(horizontal = 4.dp, vertical = 1.dp),
            contentAlignment = Alignment.Center
        ) {
            // Shows the raw quantity number inside the round brand-coloured badge.
            Text(
                text = dish.quantity.toString(),
                style = primaryTextStyle(ColorTokens.textPrimary, 14.sp),
            )
        }

        Spacer(Modifier.width(8.dp))

        // Unavailable dishes are struck through
        Text(
            text = dish.dishName,
            modifier = Modifier.weight(1f),
            textDecoration = if (!expanded) TextDecoration.LineThrough else TextDecoration.None,
            style = secondaryTextStyle(ColorTokens.textPrimary, 14.sp),
        )

        // expanded is true for available dishes, so only those show a price. The false branch is
        // the same case that strikes the name through above.
        if (expanded) {

            // Price
            val price = priceFormat.value.format(dish.totalPriceAfterDiscount)
            // Formats the discounted total rather than a unit price.
            Text(
                text = price,
                style = primaryTextStyle(ColorTokens.textPrimary, 14.sp),
            )
        } else {

            // Unavailable state
            Box(
                modifier = Modifier
                    .background(ColorTokens.unavailableBackground)
                    .padding(horizontal = 6.dp, vertical = 1.dp),
                contentAlignment = Alignment.Center
            ) {
                // The unavailable label comes from a string resource, so it follows the app's
                // language rather than the dish data.
                Text(
                    text = stringResource(R.string.partial_order_unavailable_item),
                    style = secondaryTextStyle(ColorTokens.unavailableText, 14.sp),
                )
            }
        }
    }
}

@Suppress("LongMethod")
@Composable
fun BottomSheetContent(
    title: String,
    primaryButtonText: String,
    isSecondaryVisible: Boolean,
    isPrimaryLoading: Boolean,
    onPrimaryButtonClicked: () -> Unit,
    onSecondaryButtonClicked: () -> Unit,
    availableDishes: List<Dish>,
    unavailableDishes: List<Dish>
) {
    // Window height in dp
    val screenHeight = LocalWindowInfo.current.containerSize.height / LocalDensity.current.density

    // Keyed on both lists, so the merged list is rebuilt only when either input changes. Available
    // dishes always come first with flag true, then unavailable ones with flag false. An available
    // dish and an unavailable dish therefore never mix in the shown order.
    val items = remember(availableDishes, unavailableDishes) {
        availableDishes.map { DishItem(it, true) } +
            unavailableDishes.map { DishItem(it, false) }
    }

    // The height cap is 85 % of the window in dp. For a window 2400 px tall at density 3.0,
    // screenHeight is 800, so the sheet is at most 680 dp tall.
    Column(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.navigationBars)
            .padding(top = 28.dp)
            .fillMaxWidth()
            .heightIn(max = (screenHeight * 0.85f).dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // contentDescription is null, so accessibility services treat the illustration as
        // decorative.
        Image(
            painter = painterResource(R.drawable.unavailble_dishes_illustration),
            contentDescription = null
        )

        Spacer(Modifier.height(24.dp))

        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 16.dp),
            textAlign = TextAlign.Center,
            style = primaryTextStyle(ColorTokens.textPrimary, 20.sp),
        )

        // Only the row list is lazy; the image, title and buttons around it are laid out once.
        LazyColumn(
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 32.dp)
        ) {
            itemsIndexed(items) { index, item ->
                DishRow(item.dish, item.expanded)
                // The divider goes under every row but the last. With three items, dividers follow
                // indexes 0 and 1 only.
                if (index < items.size - 1) {
                    Divider(thickness = 1.dp, color = ColorTokens.divider)
                }
            }
        }

        // enabled is the inverse of isPrimaryLoading, so while loading the button is both disabled
        // and showing its loading state.
        PrimaryButton(
            Modifier
                .padding(bottom = 16.dp)
                .padding(horizontal = 16.dp),
            Modifier
                .fillMaxWidth()
                .height(44.dp),
            AnnotatedString(primaryButtonText),
            elevation = 0.dp,
            enabled = !isPrimaryLoading,
            isLoading = isPrimaryLoading,
            onClick = { onPrimaryButtonClicked() },
        )

        // RoundedCornerShape(100) rounds each corner by 100 percent, giving a pill shape. Its
        // label text is fixed by a resource, unlike the primary button's caller-supplied text.
        SecondaryButton(
            Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 8.dp),
            Modifier
                .fillMaxWidth()
                .height(44.dp),
            buildAnnotatedString {
                append(stringResource(R.string.page_shopping_cart_missing_minimum_primary_button_text))
            },
            shape = RoundedCornerShape(100),
            elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp),
            isLoading = isPrimaryLoading,
            borderColor = ColorTokens.brand,
            contentColor = ColorTokens.brand,
            enabled = !isSecondaryVisible,
            textStyle = primaryTextStyle(ColorTokens.textPrimary, 16.sp),
            onClick = { onSecondaryButtonClicked() },
        )
    }
}
