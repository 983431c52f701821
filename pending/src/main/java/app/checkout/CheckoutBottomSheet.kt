/*
 * Builds the future-order time sheet for one restaurant. It keeps the sheet's selection in
 * remembered state holders and starts two one-time effects that receive those holders. It then
 * lists one selector row per delivery rule and ends with a confirm button. Data flows from the
 * restaurant and the effects into the shared holders. The rows read them, and the button hands the
 * selected rule and the filtered dates to ConfirmTimeClick.
 */
package app.checkout

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import buttons.PrimaryButton
import app.orderoptions.viewmodel.OrderOptionsViewModelBase
import app.sheet.rememberSheetNestedScrollConnection
import theme.AppColors
import ralvolor.boldTextStyle
import ralvolor.regularTextStyle
import com.alvora.tbapp.R
import com.alvora.tbapp.features.orderoptions.models.OrderTime
import com.alvora.tbapp.features.orderoptions.views.compose.OrderMethodState
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import delivery.rules.DeliveryRuleBase
import org.koin.androidx.compose.koinViewModel

@Composable
internal fun DrawSheetContent(
    viewModel: OrderOptionsViewModelBase = koinViewModel(),
    restaurant: RestaurantData?,
    selectedRule: DeliveryRuleBase?,
    isDelivery: Boolean,
    onNavigateBack: () -> Unit
) {
    // With no restaurant nothing is drawn and none of the state below is created, so the sheet
    // stays empty until it is composed with a non-null restaurant.
    if (restaurant == null) return
    
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Each holder is remembered without keys, so it survives recomposition and keeps its value
    // even if the parameters change later; the effects, rows and button all share these same
    // instances.
    val deliveryRules = remember { mutableStateOf<List<DeliveryRuleBase?>>(emptyList()) }
    val selectedDeliveryRule = remember { mutableStateOf<DeliveryRuleBase?>(null) }
    val selectedOrderTime = remember { mutableStateOf<OrderTime?>(null) }
    val isFutureOnly = remember { mutableStateOf(false) }
    val orderMethod = remember { mutableStateOf(OrderMethodState.DELIVERY) }
    // Built once from the restaurant: every date's timesMap drops entries whose key equals the
    // no-value string ignoring case, so that string in upper case is removed too, while all other
    // keys and their times are kept unchanged.
    val restaurantFutureDates = remember {
        mutableStateOf(
            restaurant.availableFutureDatesAndTimes.map { dateData ->
                val times = dateData.timesMap.filterKeys {
                    val noValue = context.getString(R.string.order_options_pickup_order_ready_no_value)
                    !it.equals(noValue, ignoreCase = true)
                }
                dateData.copy(timesMap = times)
            }
        )
    }
    
    // Keyed on Unit, so it starts once when the sheet enters composition and is not restarted when
    // selectedRule or restaurant change; it receives the holders for the selected rule, order
    // method, order time and rule list.
    LaunchedEffect(Unit) {
        InitialSelectionEffect(
            selectedRule,
            restaurant,
            selectedDeliveryRule,
            orderMethod,
            selectedOrderTime,
            deliveryRules
        ).invokeSuspend()
    }
    
    // A second one-time effect that runs alongside the first in the same composition scope; it
    // receives the lifecycle owner, the view model, the back callback and the isFutureOnly holder
    // that drives the confirm button below.
    LaunchedEffect(Unit) {
        OrderTimeEffect(
            lifecycleOwner,
            viewModel,
            onNavigateBack,
            isFutureOnly,
            restaurant,
            selectedOrderTime,
            selectedDeliveryRule
        ).invokeSuspend()
    }
    
    // Insets padding keeps the content above the navigation bar, and the nested scroll connection
    // receives the scroll events that the list inside passes up.
    Column(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.navigationBars)
            .nestedScroll(rememberSheetNestedScrollConnection())
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, start = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painterResource(R.drawable.ic_clock_refresh), null)
            Spacer(modifier = Modifier.width(6.dp))
            Text(
                text = stringResource(R.string.page_restaurant_list_open_for_future_orders),
                style = boldTextStyle(color = AppColors.textPrimary, fontSize = 18.sp)
            )
        }
        Spacer(Modifier.height(8.dp))
        Text(
            modifier = Modifier.padding(start = 16.dp),
            text = stringResource(R.string.dialog_order_options_choose_future_time),
            style = regularTextStyle(color = AppColors.textPrimary, fontSize = 14.sp)
        )
        Spacer(modifier = Modifier.height(16.dp))
        HorizontalDivider(thickness = 1.dp, color = AppColors.divider)
        
        // Lazy column for content
        LazyColumn(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .animateContentSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Reading deliveryRules.value here makes the list recompose whenever the rule list is
            // replaced; an empty list shows no rows.
            val rules = deliveryRules.value
            // A new selector object is built for each row and invoked with the item scope and
            // index; isDelivery is passed on as its isEditable flag.
            items(rules.size) { index ->
                DeliveryRuleSelectorContent(
                    rules,
                    restaurant,
                    viewModel,
                    isDelivery,
                    selectedDeliveryRule,
                    selectedOrderTime,
                    restaurantFutureDates
                )(this, index)
            }
        }
        
        Spacer(Modifier.height(24.dp))
        
        // While isFutureOnly is true the button shows loading and cannot be clicked; once it turns
        // false the button is enabled and runs ConfirmTimeClick.
        PrimaryButton(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 8.dp),
            buttonModifier = Modifier
                .fillMaxWidth()
                .height(44.dp),
            text = AnnotatedString(stringResource(R.string.ok)),
            elevation = 0.dp,
            enabled = !isFutureOnly.value,
            isLoading = isFutureOnly.value,
            onClick = ConfirmTimeClick(selectedDeliveryRule, viewModel, context, restaurantFutureDates)
        )
    }
}
