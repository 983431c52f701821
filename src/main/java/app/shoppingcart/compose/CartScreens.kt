/*
 * Jetpack Compose pieces of a shopping cart screen: one cart line, a submit bar, an empty-cart
 * state, a coupon bar and the full screen that hosts them. renderCartScreen creates every piece of
 * screen state as a remembered MutableState and passes the same holders both to observeCartEvents,
 * launched once, and to the top bar, bottom bar and content composables, so whatever one side
 * writes the other recomposes from. renderCheckoutDish builds one cart line from a DishFlag and
 * reports taps through its three callbacks. The JvmName annotation makes Java callers see these
 * top-level functions on a class named CartScreens.
 */
@file:JvmName("CartScreens")

package app.shoppingcart.compose

import ralvolor.appClickable
import typography.secondaryTextStyle
import ralvolor.textStyle

import android.content.Context

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.LocalLifecycleOwner

import coil.compose.AsyncImage

import com.alvora.tbapp.R
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.order.models.ErrorType
import com.alvora.tbapp.features.shoppingcart.compose.ErrorDialogType
import com.alvora.tbapp.features.shoppingcart.models.ui.DiscountType

import com.google.accompanist.systemuicontroller.rememberSystemUiController as rememberUiController

import app.order.ui.OrderViewModel

import localization.LocaleManager as LocaleUtils

import app.dish2.DishFlag

import java.text.DecimalFormat

import theme.AppColors

import app.ui.testing.withTestTagsAsResourceId as enableTestTags
import app.ui.testing.withTestTag as tagged

@Composable
fun renderCheckoutDish(
    context: Context,
    formatter: DecimalFormat,
    checkoutDish: DishFlag,
    onDishClicked: (Dish) -> Unit,
    onQuantityUpdated: (Dish) -> Unit,
    onRemoveClicked: (Dish) -> Unit
) {
    // The dish is held in state keyed on checkoutDish, so a different checkoutDish (by equals)
    // rebuilds it and the values derived from it below.
    val dish = remember(checkoutDish) { mutableStateOf(checkoutDish.dish) }
    // Image URLs that lack the scheme get an https:// prefix
    val imageUrl = remember(checkoutDish) {
        mutableStateOf(
            if (dish.value.dishImageUrl.length > 0 && !dish.value.dishImageUrl.startsWith("https://", true) &&
                !dish.value.dishImageUrl.startsWith("http://", true)
            ) {
                "https://" + dish.value.dishImageUrl
            } else {
                dish.value.dishImageUrl
            }
        )
    }
    // Keyed on dish.value, so the choices list is read again whenever the dish state holds a
    // different dish.
    val choices = remember(dish.value) { mutableStateOf(dish.value.choices) }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .appClickable { onDishClicked(dish.value) }
    ) {
        // Destructuring createRefs supplies eight constraint references; originalPriceRef,
        // choicesRef and userNameRef are only bound when their optional Text is emitted.
        val (imageRef, titleRowRef, priceRef, originalPriceRef, choicesRef, userNameRef, removeRef, quantityRef) =
            createRefs()

        AsyncImage(
            model = imageUrl.value,
            contentDescription = null,
            modifier = Modifier.size(48.dp).constrainAs(imageRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
            contentScale = ContentScale.Crop
        )

        Row(
            modifier = Modifier.constrainAs(titleRowRef) {
                top.linkTo(parent.top)
                // Spanning from the image's end to the price's start with fillToConstraints lets a
                // long dish name ellipsize instead of running under the price.
                start.linkTo(imageRef.end, 8.dp)
                end.linkTo(priceRef.start, 8.dp)
                width = Dimension.fillToConstraints
            },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = dish.value.dishName,
                modifier = Modifier.tagged("dishNameTag"),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = textStyle(AppColors.strongText, 14.sp)
            )
            Spacer(Modifier.width(4.dp))
            if (dish.value.isAgeRestricted) {
                Icon(
                    painter = painterResource(R.drawable.age_restriction),
                    contentDescription = null,
                    tint = AppColors.regularText
                )
            }
        }

        // The formatter comes from the caller; with the "#.##" pattern used elsewhere in this
        // file, 42.0 prints as "42" and 12.456 as "12.46".
        val priceString = context.getString(R.string.new_shekel_sign) +
            formatter.format(dish.value.totalPriceAfterDiscount)
        Text(
            text = priceString,
            modifier = Modifier.constrainAs(priceRef) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            }.tagged("dishTotalPriceTag"),
            style = textStyle(AppColors.regularText, 14.sp)
        )

        // The struck-through original price appears only when there is a real discount: with 40.0
        // after discount and 50.0 view price, the line shows 40 above a crossed-out 50; equal
        // prices show only one.
        if (dish.value.totalPriceAfterDiscount < dish.value.totalDishViewPrice) {
            val originalPriceString = context.getString(R.string.new_shekel_sign) +
                formatter.format(dish.value.totalDishViewPrice)
            Text(
                text = originalPriceString,
                modifier = Modifier.constrainAs(originalPriceRef) {
                    top.linkTo(priceRef.bottom)
                    end.linkTo(priceRef.end)
                },
                style = secondaryTextStyle(AppColors.mutedText, 13.sp).copy(textDecoration = TextDecoration.LineThrough)
            )
        }

        val choicesList = choices.value
        // Stays null when the dish has no choices, which suppresses the options Text below.
        var selectedOptions: String? = null
        if (choicesList.isNotEmpty()) {
            val sb = StringBuilder()
            // Each choice with chosen subs becomes one line of comma-separated names, so choices
            // [Small, Spicy] and [Cola] give "Small, Spicy\nCola"; choices with no subs add
            // nothing.
            choicesList.forEachIndexed { index, choice ->
                if (choice.subsChosen.isNotEmpty()) {
                    choice.subsChosen.forEachIndexed { subIndex, sub ->
                        if (LocaleUtils.isRtl()) {
                            // U+200F is the right-to-left mark; putting it before each name keeps
                            // the text ordered right to left when LocaleUtils.isRtl() is true.
                            sb.append("\u200F" + sub.name)
                        } else {
                            sb.append(sub.name)
                        }
                        if (subIndex < choice.subsChosen.size - 1) sb.append(", ")
                    }
                    // The newline is decided against the whole list, so a last choice without subs
                    // leaves a trailing newline that the trim below removes.
                    if (index < choicesList.size - 1) sb.append("\n")
                }
            }
            selectedOptions = sb.trim().toString()
        }

        if (selectedOptions != null) {
            Text(
                text = selectedOptions,
                modifier = Modifier.constrainAs(choicesRef) {
                    top.linkTo(titleRowRef.bottom, 4.dp)
                    start.linkTo(titleRowRef.start)
                    end.linkTo(removeRef.start)
                    width = Dimension.fillToConstraints
                },
                style = secondaryTextStyle(AppColors.mutedText, 14.sp)
            )
        }

        if (dish.value.dishUserName.length > 0) {
            Text(
                text = dish.value.dishUserName,
                modifier = Modifier.constrainAs(userNameRef) {
                    // With no choices, choicesRef is never bound, so the user name anchors to the
                    // title row instead.
                    top.linkTo(if (choices.value.isEmpty()) titleRowRef.bottom else choicesRef.bottom, 4.dp)
                    start.linkTo(titleRowRef.start)
                }.tagged("cartDishUserNameTag"),
                style = textStyle(AppColors.regularText, 14.sp)
            )
        }

        // The quantity controls are always laid out right to left here, whatever the device
        // locale, so their internal order is mirrored relative to an LTR layout.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            DishQuantityControls(
                modifier = Modifier.constrainAs(quantityRef) {
                    // The controls sit 8dp under the lowest optional block present: user name
                    // first, then options, then the title row.
                    top.linkTo(
                        when {
                            dish.value.dishUserName.isNotEmpty() -> userNameRef.bottom
                            choices.value.isNotEmpty() -> choicesRef.bottom
                            else -> titleRowRef.bottom
                        },
                        8.dp
                    )
                    start.linkTo(titleRowRef.start)
                },
                dish = dish,
                checkoutDish = checkoutDish,
                onQuantityUpdated = onQuantityUpdated,
                onRemoveClicked = onRemoveClicked
            )
        }

        Text(
            text = stringResource(R.string.page_checkout_remove_dish),
            modifier = Modifier.constrainAs(removeRef) {
                // Linking both top and bottom to the quantity controls centres the remove label
                // vertically on them.
                top.linkTo(quantityRef.top)
                bottom.linkTo(quantityRef.bottom)
                end.linkTo(parent.end)
            }.appClickable { onRemoveClicked(dish.value) }.tagged("removeDishTextButtonTag"),
            style = textStyle(AppColors.strongText, 14.sp)
        )
    }
}

@Composable
fun renderSubmitButton(enabled: Boolean, onSubmitButtonClicked: () -> Unit) {
    // The same 12dp drives both tonal and shadow elevation so the bar reads as raised above the
    // list.
    val elevation = 12.dp
    Surface(
        tonalElevation = elevation,
        shadowElevation = elevation
    ) {
        // Note the argument order: the click handler comes first and the enabled flag second.
        SubmitButtonContent(onSubmitButtonClicked, enabled)
    }
}

@Composable
fun renderEmptyCart(
    modifier: Modifier,
    onAddItemsClicked: () -> Unit
) {
    // fillMaxSize plus centred arrangement places the message, image and button as one centred
    // stack on top of the modifier passed in by the caller.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.page_shopping_cart_empty_state_text),
            style = textStyle(AppColors.regularText, 18.sp)
        )
        Spacer(Modifier.height(16.dp))
        Image(
            painter = painterResource(R.drawable.shopping_cart_empty_state),
            contentDescription = null
        )
        Spacer(Modifier.height(32.dp))
        val addItemsText = stringResource(R.string.page_shopping_cart_add_items_button_text)
        // Only the width and brush of the default outlined-button border are reused, drawn with a
        // square shape around a plain clickable Text.
        val border = ButtonDefaults.outlinedButtonBorder()
        Text(
            text = addItemsText,
            modifier = Modifier
                .border(border.width, border.brush, RectangleShape)
                .padding(16.dp)
                .appClickable { onAddItemsClicked() },
            style = textStyle(AppColors.strongText, 14.sp)
        )
    }
}

@Composable
fun renderCouponInput(
    couponText: String,
    amount: Double?,
    isValid: Boolean,
    onCouponClicked: (String) -> Unit,
    onBackClicked: () -> Unit
) {
    // "#.##" prints at most two fraction digits and drops trailing zeros, so 10.5 shows as "10.5"
    // and 10.0 as "10".
    val formatter = remember { mutableStateOf(DecimalFormat("#.##")) }
    val elevation = 12.dp
    Surface(
        tonalElevation = elevation,
        shadowElevation = elevation
    ) {
        CouponBarContent(isValid, onBackClicked, onCouponClicked, couponText, amount, formatter)
    }
}

@Composable
fun renderCartScreen(
    viewModel: OrderViewModel,
    callbacks: ShoppingCartCallbacks?
) {
    // Lifecycle, context, coroutine scope and snackbar host are captured here because
    // observeCartEvents needs them and runs outside composable scope.
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    val uiController = rememberUiController()
    val formatter = remember { mutableStateOf(DecimalFormat("#.##")) }
    val pendingDish = remember { mutableStateOf<Dish?>(null) }
    val discountText = remember { mutableStateOf("") }
    // Int state holder; it and discountType are two of the keys that restart the discount-text
    // effect below.
    val discountValue = remember { mutableIntStateOf(0) }
    val discountType = remember { mutableStateOf(DiscountType.NONE) }
    val bottomBarVisible = remember { mutableStateOf(true) }
    val isRefreshing = remember { mutableStateOf(false) }
    val contentVisible = remember { mutableStateOf(true) }
    val isSubmitting = remember { mutableStateOf(false) }
    val errorDialog = remember { mutableStateOf<ErrorDialogType?>(null) }
    val showCouponDialog = remember { mutableStateOf(false) }
    val restaurantName = remember { mutableStateOf<String?>(null) }
    // Starts as null rather than an empty list, so "nothing received yet" stays distinct from
    // "received an empty cart".
    val cartItems = remember { mutableStateOf<List<DishFlag>?>(null) }
    val couponCode = remember { mutableStateOf("") }
    val couponAmount = remember { mutableStateOf<Double?>(null) }
    // Starts at -1, a value no list index can take.
    val selectedDishIndex = remember { mutableIntStateOf(-1) }
    val showRemoveDialog = remember { mutableStateOf(false) }
    val minimumOrderDifference = remember { mutableDoubleStateOf(0.0) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val errorTitle = remember { mutableStateOf("") }
    val errorType = remember { mutableStateOf(ErrorType.UNKNOWN) }
    val discountApplied = remember { mutableStateOf(false) }

    // Restarts whenever the applied flag, the discount value or its type changes, recomputing
    // discountText from the current values of those three holders.
    LaunchedEffect(discountApplied.value, discountValue.intValue, discountType.value) {
        updateDiscountText(context, discountValue, discountType, discountApplied, discountText)
    }

    DisposableEffect(uiController) {
        onDispose { }
    }

    // Keyed on Unit, so it starts once when the screen enters composition and is cancelled when it
    // leaves; the state holders are passed themselves rather than their values so the callee can
    // both read and write them.
    LaunchedEffect(Unit) {
        observeCartEvents(
            lifecycle, viewModel, pendingDish, bottomBarVisible, contentVisible, isRefreshing, restaurantName,
            cartItems, couponCode, couponAmount, selectedDishIndex, showCouponDialog, discountValue, discountType,
            errorDialog, minimumOrderDifference, scope, snackbarHostState, context, isSubmitting, callbacks,
            errorMessage, errorTitle, errorType, showRemoveDialog, discountApplied
        )
    }

    // windowInsetsPadding with systemBars keeps the scaffold clear of the status and navigation
    // bars.
    Scaffold(
        modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars).enableTestTags(),
        topBar = {
            CartTopBar(viewModel, callbacks, discountText, restaurantName, showCouponDialog, isRefreshing)
        },
        bottomBar = {
            CartBottomBar(viewModel, bottomBarVisible, isSubmitting)
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState)
        },
        containerColor = Color.White
    ) { paddingValues ->
        CartContent(
            paddingValues, callbacks, context, viewModel, bottomBarVisible, formatter, isSubmitting,
            selectedDishIndex, contentVisible, errorDialog, showRemoveDialog, minimumOrderDifference, errorMessage,
            cartItems, restaurantName, errorType
        )
    }
}
