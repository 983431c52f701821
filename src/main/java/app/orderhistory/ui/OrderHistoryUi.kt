/*
 * Builds the order-history screen from the view model's flows. OrderHistoryUi copies each emitted
 * state into remembered Compose states, and those states choose what to show: nothing while
 * loading, the empty state, a reorder dialog for a selected order, or a lazy list of
 * OrderHistoryItem rows. Each row, drawn through OrderHistoryItemRenderer, writes the tapped order
 * into the shared selection state, which swaps the list for the dialog; dismissing the dialog
 * clears that state again. formatOrderDate shortens each order's timestamp text for display.
 */
package app.orderhistory.ui

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.alvora.tbapp.R
import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDetails
import ralvolor.boldTextStyle
import ralvolor.clickableModifier
import ralvolor.regularTextStyle
import observers.FlowObserver
import app.ui.compose2.ThemeColors
import coil.compose.AsyncImage
import theme.AppColors
import app.ui.testing.withTestTag
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale
import orderhistory.state.OrderHistoryState
import orderhistory.state.PaginationState

/**
 * Centred column with an illustration, the no-orders message and an outlined button whose click
 * forwards to onBackToRestaurantListClicked; disabled content uses half-transparent white.
 */
@Composable
fun EmptyState(onBackToRestaurantListClicked: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.img_empty_state_restaurant_menu),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(id = R.string.page_order_history_no_orders),
            style = boldTextStyle(color = ThemeColors.textPrimary, fontSize = 16.sp),
        )
        Spacer(modifier = Modifier.height(24.dp))
        OutlinedButton(
            onClick = { onBackToRestaurantListClicked() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 55.dp),
            colors = ButtonColors(
                containerColor = AppColors.buttonBackground,
                contentColor = Color.White,
                disabledContainerColor = AppColors.ActionDisabled,
                disabledContentColor = Color.White.copy(alpha = 0.5f),
            ),
        ) {
        }
    }
}

/**
 * One tappable row: a circular logo, then a column taking the remaining width via weight(1f) with
 * the restaurant name, a dish-count and price summary, and the order date. The test tag embeds the
 * order id so each row can be found on its own.
 */
@Composable
fun OrderHistoryItem(
    orderHistoryDetails: OrderHistoryDetails,
    context: Context,
    onItemClicked: (OrderHistoryDetails) -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(16.dp)
            .withTestTag("orderHistoryItemTag_" + orderHistoryDetails.orderId)
            .clickableModifier { onItemClicked(orderHistoryDetails) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AsyncImage(
            model = orderHistoryDetails.restaurantLogoUrl.let { if (it.contains("://")) it else "https:$it" },
            contentDescription = "",
            modifier = Modifier
                .shadow(elevation = 4.dp, shape = CircleShape)
                .size(55.dp)
                .clip(CircleShape)
                .background(color = Color.White),
            contentScale = ContentScale.Crop,
        )
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                text = orderHistoryDetails.resName,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = boldTextStyle(color = ThemeColors.textPrimary, fontSize = 16.sp),
            )
            // The 0.00 pattern always shows two fraction digits, so 42.5 renders as 42.50 and 7 as
            // 7.00; the separators follow the default locale.
            val format: NumberFormat = DecimalFormat("0.00")
            val shekelSign = context.getString(R.string.new_shekel_sign)
            val builder = SpannableStringBuilder()
            // The count is passed twice: once to pick the plural form, and once as the format
            // argument for the chosen text.
            val dishCount = orderHistoryDetails.dishList.size
            builder.append(
                context.resources.getQuantityString(
                    R.plurals.page_order_history_order_dish_items,
                    dishCount,
                    dishCount,
                )
            )
            // The summary reads dish count, bullet, then shekel sign and price, so a two-dish
            // order at 42.5 ends with the bullet, the sign and 42.50.
            builder.append(" \u2022 ")
            builder.append(shekelSign + format.format(orderHistoryDetails.orderPrice))
            Text(
                text = builder.toString(),
                style = regularTextStyle(color = ThemeColors.textSecondary, fontSize = 14.sp),
            )
            Text(
                text = formatOrderDate(orderHistoryDetails.orderDate),
                style = regularTextStyle(color = ThemeColors.textSecondary, fontSize = 14.sp),
            )
        }
    }
}

@Composable
fun OrderHistoryUi(viewModel: OrderHistoryViewModel) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current

    // isLoading starts true, so the screen stays blank until the first state emission clears it.
    val orderHistoryState = remember {
        mutableStateOf<List<OrderHistoryDetails>>(value = emptyList())
    }
    val isLoading = remember { mutableStateOf(value = true) }
    val isEmptyState = remember { mutableStateOf(value = false) }
    val isPaginating = remember { mutableStateOf(value = false) }
    val hasReachedEndOfList = remember { mutableStateOf(value = false) }

    val selectedOrderHistoryDetailsState = remember {
        mutableStateOf<OrderHistoryDetails?>(value = null)
    }
    val showProgressBarState = remember {
        mutableStateOf(value = false)
    }

    // Hoisted above the LazyColumn so the scroll position survives while the dialog replaces the
    // list and returns when the dialog is dismissed.
    val listState = rememberLazyListState()

    // Keyed on Unit, the effect runs once when the screen enters composition, so the observers are
    // registered a single time rather than on every recomposition.
    LaunchedEffect(Unit) {
        // Each OrderHistoryState emission overwrites the list, loading flag and empty-state flag
        // together, so the branches below see values from the same emission.
        FlowObserver(lifecycleOwner, viewModel.state) { state: OrderHistoryState ->
            orderHistoryState.value = state.orderHistory
            isLoading.value = state.isLoading
            isEmptyState.value = state.showEmptyState
        }
        FlowObserver(lifecycleOwner, viewModel.paginationState()) { paginationState: PaginationState ->
            isPaginating.value = paginationState.isLoading
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
        },
        containerColor = Color.White,
    ) {
        // Branch order: while loading the content is blank; then the empty flag shows EmptyState;
        // otherwise a selected order shows ReorderDialog in place of the list, and with no
        // selection the list is shown.
        if (!isLoading.value) {
            if (!isEmptyState.value) {
                if (selectedOrderHistoryDetailsState.value != null) {
                    // The !! relies on the null check just above; dismissing sets the selection
                    // back to null, which recomposes this branch back into the list.
                    app.reorder.ui.ReorderDialog(orderHistoryDetails = selectedOrderHistoryDetailsState.value!!, onDismissRequest = { selectedOrderHistoryDetailsState.value = null })
                } else {
                    Box(modifier = Modifier.fillMaxSize()) {
                        LazyColumn(state = listState) {
                            // Read once per content pass, so the item count, the renderer data and
                            // the content-type lookup all use the same list instance.
                            val orderList = orderHistoryState.value
                            // With key null, items are identified by position; ListItemAccessor
                            // returns null for every index, so all rows share one content type for
                            // reuse.
                            items(
                                count = orderList.size,
                                itemContent = { index ->
                                    OrderHistoryItemRenderer(
                                        index = index,
                                        details = orderList,
                                        context = context,
                                        isLoading = showProgressBarState,
                                        selectedDetails = selectedOrderHistoryDetailsState,
                                        orderHistory = orderHistoryState,
                                    )
                                },
                                key = null,
                                contentType = ListItemAccessor(list = orderList),
                            )
                        }
                    }
                }
            } else {
                EmptyState(
                    onBackToRestaurantListClicked = {
                    },
                )
            }
        }
    }
}

/**
 * Parses day/month/four-digit-year hour:minute text and returns day/month, a bullet, then
 * hour:minute, dropping the year; both patterns use the default locale, and text that does not
 * match the first pattern makes parse throw ParseException.
 */
fun formatOrderDate(orderDate: String): String {
    val date = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).parse(orderDate)
    return SimpleDateFormat("dd/MM \u2022 HH:mm", Locale.getDefault()).format(date) ?: ""
}
