/*
 * Composables for the order-items section of the confirmation page. renderOrderItems draws a title
 * and then one row per dish through renderDishItem. Each row is a ConstraintLayout whose children
 * are placed by the constraint lambdas in this package: the count at the start, the name beside
 * it, the price at the end, and optional spread, remarks and address lines stacked below the name,
 * each shown only when its source text is not empty.
 */
@file:JvmName("OrderItemsKt")

package app.order.confirmation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import orderitems.DishItem
import com.alvora.tbapp.R
import java.text.DecimalFormat
import palette.Palette
import app.groceries.ui.ColorTokens
import ralvolor.boldTextStyle
import ralvolor.regularTextStyle

@Composable
fun renderDishItem(orderDishItem: DishItem, formatter: DecimalFormat) {
    // The price is formatted once per row with the caller's DecimalFormat, so the caller decides
    // the decimals and grouping.
    val dishPrice = formatter.format(orderDishItem.price)
    ConstraintLayout(modifier = Modifier
            .fillMaxWidth(1f)
            .padding(vertical = 16.dp)) {

        // All six references are created every time, though the last three only get a composable
        // when their texts are not empty.
        val (dishCountRef, dishNameRef, priceRef, spreadRef, noteRef, addressNoteRef) = createRefs()

        // Dish count, shown as e.g. "2x"
        Box(modifier = Modifier
                .fillMaxWidth(0.1f)
                .constrainAs(dishCountRef, ParentTopConstraint)) {
            Text(text = "${orderDishItem.quantity}x",
                    style = regularTextStyle(ColorTokens.text, 14.sp))
        }

        // Dish name with the optional over-18 badge
        Row(modifier = Modifier.constrainAs(dishNameRef, SpreadBelowConstraint(dishCountRef, priceRef)),
                verticalAlignment = Alignment.CenterVertically) {
            Text(text = orderDishItem.name,
                    modifier = Modifier.weight(1f, fill = false),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = boldTextStyle(ColorTokens.text, 14.sp))
            // The 4dp spacer is added even when no badge follows it.
            Spacer(modifier = Modifier.width(4.dp))
            if (orderDishItem.isAgeRestricted) {
                Image(painter = painterResource(id = R.drawable.ic_over_18), contentDescription = null)
            }
        }
        // Dish price
        Text(modifier = Modifier.constrainAs(priceRef, ParentBottomConstraint), text = dishPrice,
                style = regularTextStyle(ColorTokens.text, 14.sp))

        // Dish spread
        if (orderDishItem.subsNames.isNotEmpty()) {
            // The spread names are joined with the default ", " separator, so [Hummus, Tahini]
            // becomes "Hummus, Tahini".
            Text(modifier = Modifier.constrainAs(spreadRef, CountsRowConstraint(dishNameRef, priceRef)), text = orderDishItem.subsNames.joinToString(),
                    style = regularTextStyle(ColorTokens.text, 14.sp))
        }

        // Dish note
        if (orderDishItem.remarks.isNotEmpty()) {
            Text(modifier = Modifier.constrainAs(noteRef, ConditionalAnchorConstraint(orderDishItem, spreadRef, dishNameRef)), text = orderDishItem.remarks,
                    style = regularTextStyle(ColorTokens.text, 14.sp))
        }

        // Dish address note
        if (orderDishItem.assignedUserName.isNotEmpty()) {
            // The label is a string resource followed by a space and the assigned user's name.
            Text(modifier = Modifier.constrainAs(addressNoteRef, AddressNoteConstraint(orderDishItem, noteRef, spreadRef, dishNameRef)),
                    text = stringResource(id = R.string.page_order_confirmation_delivery_address_note) + " " + orderDishItem.assignedUserName,
                    style = regularTextStyle(ColorTokens.text, 14.sp))
        }
    }
}

@Composable
fun renderOrderItems(dishes: List<DishItem>, formatter: DecimalFormat) {
    Column(modifier = Modifier
            .fillMaxWidth(1f)
            .background(Color.White)
            .padding(16.dp)) {

        Text(stringResource(id = R.string.page_order_confirmation_order_items_title), style = boldTextStyle(ColorTokens.text, 18.sp))

        Spacer(modifier = Modifier.height(16.dp))

        // A divider follows each dish except the last. For three dishes, indices 0 and 1 get one.
        // An empty list shows only the title and the spacer.
        dishes.forEachIndexed { index, dish ->
            renderDishItem(dish, formatter)
            if (index < dishes.size - 1) {
                HorizontalDivider(thickness = 1.dp, color = Palette.divider)
            }
        }
    }
}
