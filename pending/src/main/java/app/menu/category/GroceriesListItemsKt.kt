/*
 * Draws grocery menu screens in Jetpack Compose: a titled, wrapping set of category cards, and one
 * card per dish with its image, price after any percent coupon, name, per-unit price and a
 * plus/minus quantity stepper. Two file-level StateFlows hold one selection, a list index plus a
 * category id, that every dish card shares. Only the card matching both values shows the minus
 * button and count, and scrolling or any card entering composition clears the selection. Each card
 * starts its counter from the cart and reports every change through onQuantityChanged, with true
 * for add and false for remove.
 */
package app.menu.category

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.alvora.tbapp.R
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.dish.models.MeasurementUnit
import com.alvora.tbapp.features.restaurants.menu.models.CategoryMenuItem
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart
import com.alvora.tbapp.features.shoppingcart.models.ui.DiscountType
import app.cart.sumQuantityByDishId
import app.designsystem.CategoryBorderColor
import app.designsystem.FlowLayout
import app.designsystem.ItemBorderColor
import app.designsystem.PriceTextColor
import theme.PrimaryTextColor
import app.designsystem.SecondaryTextColor
import app.designsystem.TitleTextColor
import app.image.NetworkImage
import localization.LocaleManager
import typography.primaryTextStyle
import typography.secondaryTextStyle
import java.text.DecimalFormat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * List index of the selected dish card; -1 means none. It only identifies a card together with
 * selectedCategoryState, because indexes repeat across categories.
 */
val selectedItemIndexState: MutableStateFlow<Int> = MutableStateFlow(-1)

/**
 * Category id of the selected item; -1 means none. Add taps set it after reading the current selection.
 */
val selectedCategoryState: MutableStateFlow<Int> = MutableStateFlow(-1)

@Composable
fun GroceryCategoriesList(list: List<CategoryMenuItem>,
                          context: Context,
                          onGroceryCategoryItemClicked: (CategoryMenuItem) -> Unit) {
    // Puts a title, a 16dp gap and then the categories in a FlowLayout, all inside 16dp side
    // padding and 20dp top padding.
    Column(modifier = Modifier.padding(horizontal = 16.dp).padding(top = 20.dp)) {
        Text(
            text = stringResource(R.string.page_restaurant_groceries_categories_title),
            style = primaryTextStyle(color = TitleTextColor, fontSize = 18.sp)
        )


        Spacer(modifier = Modifier.height(16.dp))

        FlowLayout(modifier = Modifier) {

            // Each category becomes one card that passes the whole CategoryMenuItem back through
            // onGroceryCategoryItemClicked when tapped.
            list.forEach { category ->
                GroceryCategoryItem(

                    modifier = Modifier,
                    it = category,
                    context = context,
                    onGroceryCategoryItemClicked = onGroceryCategoryItemClicked
                )
            }
        }
    }
}

@Composable
fun GroceryCategoryItem(modifier: Modifier, it: CategoryMenuItem, context: Context, onGroceryCategoryItemClicked: (CategoryMenuItem) -> Unit) {

    Card(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        backgroundColor = Color.White,
        border = BorderStroke(1.dp, CategoryBorderColor),
        elevation = 1.dp,
    ) {
        // The click target is the inner Box, so only the area the text fills reacts to taps, not
        // the card's border.
        Box(
            modifier = Modifier.clickable { onGroceryCategoryItemClicked(it) },
        ) {
            Text(text = it.toString())
        }
    }
}



@Composable
fun GroceryListItems(modifier: Modifier,
                     index: Int,
                     cart: ShoppingCart?,
                     dish: Dish,
                     listState: LazyListState?,
                     onGroceryItemClicked: (Dish) -> Unit,
                     onQuantityChanged: ((Dish, Boolean) -> Unit)?){
    val selectedItemIndex = selectedItemIndexState.collectAsState(initial = -1)
    val selectedCategory = selectedCategoryState.collectAsState(initial = -1)

    // Keeps the coupon value only when the coupon parses as DiscountType.PERCENT, so other coupon
    // types leave prices as they are; a null cart or coupon gives null.
    val discountPercent = cart?.discountCoupon?.takeIf { coupon ->
        DiscountType.parse(coupon.discountValueType) == DiscountType.PERCENT
    }?.discountValue

    /**
     * This will update the dish quantity based on existing cart items
     */
    var dishQuantity = dish.apply {
        // This mutates the passed Dish in place, and dishQuantity is that same object. The
        // quantity comes from the map sumQuantityByDishId builds, keyed by dishId; a null cart or
        // a dish missing from the map keeps the dish's own quantity.
        quantity = cart?.dishes?.let { dishes ->
            val dishQuantities = dishes.sumQuantityByDishId()
            dishQuantities[dishId]
        } ?: quantity
    }

    // Keyed on the cart-derived quantity, so a new cart value replaces the local counter; local
    // taps change it only until the cart changes it again.
    val quantityState = remember(dishQuantity.quantity) { mutableIntStateOf(dishQuantity.quantity) }

    // The currency sign from resources is a literal prefix, and "#.##" shows at most two decimals
    // with no trailing zeros, so 9.5 prints as sign plus "9.5" and 10.0 as sign plus "10".
    val format = DecimalFormat(stringResource(R.string.new_shekel_sign) + "#.##")

    // Clears the selection once the list starts scrolling
    LaunchedEffect(listState) {
        // A null listState yields null, which the == true check ignores. distinctUntilChanged
        // makes only the switch into scrolling clear the selection, not every frame of a scroll.
        snapshotFlow { listState?.isScrollInProgress }
            .distinctUntilChanged()
            .collect { isScrolling ->
                if (isScrolling == true) {
                    selectedItemIndexState.value = -1
                    selectedCategoryState.value = -1
                }
            }
    }

    // Resets the selection when the item enters the composition
    LaunchedEffect(Unit) {
        // These flows are file-level, so any card entering composition, for example one scrolled
        // into a lazy list, clears the selection of every card.
        selectedItemIndexState.emit(-1)
        selectedCategoryState.emit(-1)
    }

    Card(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        backgroundColor = Color.White,
        border = BorderStroke(1.dp, ItemBorderColor),
        elevation = 0.dp,
    ) {
        ConstraintLayout {
            val imageRef = createRef()
            val priceRef = createRef()
            val originalPriceRef = createRef()
            val nameRef = createRef()
            val ageRestrictionRef = createRef()
            val measurementRef = createRef()
            val quantityRef = createRef()

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(110.dp)
                    .constrainAs(imageRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
            ) {
                val currentDishImageUrl = dish.dishImageUrl.takeIf { it.isNotEmpty() }
                NetworkImage(
                    url = currentDishImageUrl,
                    modifier = Modifier.fillMaxSize(),
                    loading = {},
                    failure = {},
                    placeholder = {},
                )
            }

            /**
             * Age-Restricted Item Indicator
             */
            if (dish.isAgeRestricted) {
                Image(
                    painter = painterResource(R.drawable.ic_age_restriction),
                    contentDescription = null,
                    modifier = Modifier.constrainAs(ageRestrictionRef) {
                        // The 18+ icon sits 12dp in from the top and end corner of the image area.
                        top.linkTo(parent.top, 12.dp)
                        end.linkTo(parent.end, 12.dp)
                    }
                )
            }

            val isRtl = LocaleManager.isRtl()
            GroceryQuantityButton(
                modifier = Modifier.constrainAs(quantityRef) {
                    // The stepper is pinned to the start edge in RTL locales and to the end edge
                    // otherwise, 4dp above the bottom of the image.
                    if (isRtl) {
                        start.linkTo(parent.start)
                    } else {
                        end.linkTo(parent.end)
                    }
                    bottom.linkTo(imageRef.bottom, 4.dp)
                },
                quantity = quantityState.intValue,
                isSelected = selectedItemIndex.value == index && selectedCategory.value == dish.categoryID,
                onAddClicked = {
                    val wasSelected = selectedItemIndexState.value == index &&
                        selectedCategoryState.value == dish.categoryID
                    selectedCategoryState.value = dish.categoryID
                    if (dish.choices.isNotEmpty()) {
                        // Dishes with choices are only handed to onGroceryItemClicked. The counter
                        // is not changed, the index is not set, and onQuantityChanged is not
                        // called.
                        onGroceryItemClicked(dish)
                    } else {
                        // A first tap only selects the card and turns 0 into 1, so a dish already
                        // at 3 in the cart shows the stepper and reports 3. Later taps add one
                        // each.
                        if (!wasSelected) {
                            selectedItemIndexState.value = index
                            if (quantityState.intValue == 0) {
                                quantityState.intValue = quantityState.intValue + 1
                            }
                        } else {
                            quantityState.intValue = quantityState.intValue + 1
                        }
                        val updatedDish = dish.copy(quantity = quantityState.intValue)
                        // The copy carries the new count; the dish object itself keeps the
                        // cart-derived quantity.
                        onQuantityChanged?.invoke(updatedDish, true)
                    }
                },
                onRemoveClicked = {
                    if (quantityState.intValue == 1) {
                        // Going from 1 to 0 also drops the selection, so the card goes back to
                        // showing only the plus button.
                        selectedItemIndexState.value = -1
                        quantityState.intValue = 0
                    } else {
                        quantityState.intValue = quantityState.intValue - 1
                    }
                    val updatedDish = dish.copy(quantity = quantityState.intValue)
                    onQuantityChanged?.invoke(updatedDish, false)
                }
            )

            // With price 40 and a 25 percent coupon this gives 40 - 40 * 25 / 100 = 30; with no
            // percent coupon the list price is shown.
            val finalPrice = discountPercent?.let { discount ->
                dish.dishPrice - (dish.dishPrice * discount / 100)
            } ?: dish.dishPrice
            Text(
                text = format.format(finalPrice),
                modifier = Modifier.constrainAs(priceRef) {
                    top.linkTo(imageRef.bottom, 8.dp)
                    start.linkTo(parent.start, 12.dp)
                },
                style = primaryTextStyle(color = PriceTextColor, fontSize = 14.sp)
            )

            // Original price, shown next to the discounted one
            if (discountPercent != null && dish.dishPrice != 0.0) {
                // The undiscounted price is centred on the final price line and placed 4dp after
                // its end. It is skipped for zero-priced dishes.
                Text(
                    text = format.format(dish.dishPrice),
                    modifier = Modifier.constrainAs(originalPriceRef) {
                        top.linkTo(priceRef.top)
                        bottom.linkTo(priceRef.bottom)
                        start.linkTo(priceRef.end, 4.dp)
                    },
                    style = secondaryTextStyle(color = SecondaryTextColor, fontSize = 12.sp)
                )
            }

            Text(
                text = dish.dishName,
                modifier = Modifier.constrainAs(nameRef) {
                    // The name sits 4dp under the price. fillToConstraints stretches it between
                    // the 12dp side margins so long names wrap to two lines and then end in an
                    // ellipsis.
                    top.linkTo(priceRef.bottom, 4.dp)
                    start.linkTo(parent.start, 12.dp)
                    end.linkTo(parent.end, 12.dp)
                    width = Dimension.fillToConstraints
                },
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = secondaryTextStyle(color = PrimaryTextColor, fontSize = 14.sp)
            )

            if(dish.measurementUnit != MeasurementUnit.None){
                // With a per-unit price of 12.5, a scale of 100 and a unit whose string resolves,
                // this reads as the sign and "12.5 / 100 " followed by that unit name.
                val measurementText = buildAnnotatedString {
                    append(format.format(dish.pricePerMeasurementUnit))
                    append(" / ")
                    append(dish.measurementUnitScale.toString())
                    append(" ")
                    // The unit name is looked up only when parseStringResId finds a resource id
                    // for the unit; otherwise it stays null.
                    val unitName: String? = MeasurementUnit.parseStringResId(dish.measurementUnit)?.let {
                        stringResource(id = it)
                    }
                    append(unitName)
                }
                Text(
                    text = measurementText,
                    modifier = Modifier.constrainAs(measurementRef) {
                        // The per-unit line is pinned 12dp above the card's bottom at the start
                        // edge, not linked to the name above it.
                        bottom.linkTo(parent.bottom, 12.dp)
                        start.linkTo(parent.start, 12.dp)
                    },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = secondaryTextStyle(color = SecondaryTextColor, fontSize = 12.sp)
                )
            }
        }
    }
}

@Composable
private fun GroceryQuantityButton(
    modifier: Modifier,
    quantity: Int,
    isSelected: Boolean,
    onAddClicked: () -> Unit,
    onRemoveClicked: () -> Unit
) {
    GroceryItemContainer {
        Row(modifier = modifier) {
            // The minus button and count appear only on the selected card with a positive count;
            // the plus button is always present.
            if (isSelected && quantity > 0) {
                TextButton(onClick = onRemoveClicked) {
                    Text(text = "-")
                }
                Text(text = quantity.toString())
            }
            TextButton(onClick = onAddClicked) {
                Text(text = "+")
            }
        }
    }
}

// Lays the content out right-to-left whatever the current locale is
@Composable
private fun GroceryItemContainer(
    content: @Composable () -> Unit
 ){
    // Because the direction is forced to RTL, the Row puts its first child on the right, so minus
    // ends up on the right and plus on the left in every locale.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        content()
    }
}
