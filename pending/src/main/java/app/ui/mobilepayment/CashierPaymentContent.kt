/*
 * Lays out the cashier payment screen as a composable `(PaddingValues) -> Unit`. It shows one of
 * three states, chosen from the MutableState holders it is given: a loading view, an empty state,
 * or a search field above the restaurant list. Every branch reads those states during composition,
 * so writing to any of them from outside recomposes the screen and can switch branches. Click
 * handlers are built inside `remember`, so the same action objects survive recomposition and are
 * rebuilt only when their keys change. A full-screen loader dialog is drawn over everything while
 * showFullScreenLoader is true.
 */
package app.ui.mobilepayment

import actions.ViewModelAction
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.mobilepayment.compose.CashierEmptyState
import app.mobilepayment.compose.MoneyCardDialog
import com.alvora.tbapp.R
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentBFFRestaurant
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard
import com.alvora.tbapp.features.mobilepayment.restaurants.compose.CashierEmptyStateType
import app.ui.mobilepayment.CardActionDispatcher
import commonactions.ValueChangeAction
import ralvolor.boldTextStyle
import ralvolor.clickableModifier
import navigation.Navigator
import app.groceries.ui.ColorTokens
import app.mobilepayment.restaurants.PaymentMethodsViewModelBase

/**
 * Holds the screen's state holders rather than their values, so each read in invoke sees the
 * current value and subscribes this composition to it.
 */
private class CashierPaymentContent(
    private val viewModel: PaymentMethodsViewModelBase,
    private val navigator: Navigator,
    private val cashierCallbacks: CashierCallbacks,
    private val context: Context,
    private val isLoading: MutableState<Boolean>,
    private val isEmpty: MutableState<Boolean>,
    private val emptyStateType: MutableState<CashierEmptyStateType>,
    private val items: MutableState<List<MobilePaymentMoneyCard>>,
    private val hasMore: MutableState<Boolean>,
    private val showCantFindBusiness: MutableState<Boolean>,
    private val showFullScreenLoader: MutableState<Boolean>,
    private val restaurants: MutableState<List<MobilePaymentBFFRestaurant>>,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .background(ColorTokens.screenBackground, RectangleShape),
        ) {
            // Loading wins over every other state: isEmpty and the list are not looked at until
            // isLoading turns false.
            if (isLoading.value) {
                LoadingContent()
            } else {
                val emptyVal = isEmpty.value
                if (emptyVal) {
                    // The empty state gets the current items and hasMore values plus three
                    // remembered actions, each keyed on the objects it captures.
                    CashierEmptyState(
                        emptyStateType.value,
                        items.value,
                        hasMore.value,
                        remember(viewModel) { ShowStateAction(viewModel) },
                        remember(viewModel, navigator) { ManageSubscriptionAction(viewModel, navigator) },
                        remember(viewModel, cashierCallbacks) { CardActionDispatcher(1, viewModel, cashierCallbacks) },
                    )
                } else {
                    Spacer(modifier = Modifier.height(16.dp))
                    // The trailing spacer sits inside this block, so hiding the prompt also
                    // removes its gap and the search field moves up by 16dp.
                    if (showCantFindBusiness.value) {
                        // Joins two string resources with a single space and styles only the
                        // second in the highlight colour and bold font; the text is rebuilt on
                        // each recomposition of this branch.
                        val cantFindBusinessText = buildAnnotatedString {
                            append(stringResource(R.string.page_mobile_payment_cant_find_business))
                            append(" ")
                            withStyle(
                                SpanStyle(
                                    color = ColorTokens.highlight,
                                    fontWeight = FontWeight(700),
                                    fontFamily = FontFamily(Font(R.font.takeaway_sans_bold)),
                                ),
                            ) {
                                append(stringResource(R.string.page_mobile_payment_code_show_full_card_number))
                            }
                        }
                        Text(
                            text = cantFindBusinessText,
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .clickableModifier(
                                    onClick = remember(viewModel) {
                                        // Keyed only on viewModel: the action also captures
                                        // showFullScreenLoader, which the dialog at the end of
                                        // invoke watches.
                                        CantFindBusinessClickAction(viewModel, showFullScreenLoader)
                                    },
                                ),
                            style = boldTextStyle(ColorTokens.secondaryText, 14.sp),
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                    // The onValueChange action is remembered without keys, so one instance lasts
                    // as long as this call site stays in the composition.
                    SearchTextField(
                        value = TextFieldValue(),
                        onValueChange = remember { ValueChangeAction(2) },
                        onClick = remember(viewModel) { ViewModelAction(viewModel, 1) },
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // `weight(1f)` inside the Column gives the list whatever height remains below
                    // the spacers, prompt and search field, so the list scrolls instead of pushing
                    // content off screen.
                    LazyColumn(
                        modifier = Modifier.weight(1f),
                        contentPadding = PaddingValues(bottom = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        content = remember(viewModel, context) {
                            // Receives the state holders themselves, so the list content reads
                            // restaurants, items and showCantFindBusiness when it runs, even
                            // though it is rebuilt only when viewModel or context changes.
                            RestaurantsLazyListContent(restaurants, viewModel, showCantFindBusiness, context, items)
                        },
                    )
                }
            }
        }
        // Sits outside the Column, so the dialog is layered over whichever branch is showing,
        // including the loading view.
        if (showFullScreenLoader.value) {
            MoneyCardDialog(null, remember { StateResetAction(showFullScreenLoader, 0) })
        }
    }
}
