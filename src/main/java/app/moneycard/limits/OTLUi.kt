/*
 * Renders a screen for setting a money card's spending limits and for choosing which linked
 * payment card is charged for amounts over those limits. OTLUi keeps its screen state in
 * remembered Compose state. While the lifecycle is at least STARTED, it collects three streams:
 * the loaded cards with the stored rule, cards added elsewhere, and the result of a rule update.
 * Card loads and additions pick a rule, turn it into the OTLRuleParams held in viewState, and fill
 * the three limit text fields. Card taps and the limit handlers also receive that viewState, and
 * the bottom bar checks it with isWithinLimits and isValidLimitOrder before passing its rule to
 * updateRule.
 */
package app.moneycard.limits

import androidx.compose.ui.graphics.Color
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material3.Button
import androidx.compose.material3.Switch
import androidx.compose.ui.res.stringResource
import app.ui.compose2.iconButton
import app.ui.form2.drawTitleBar
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.history.ListAction
import cards.CardDisplay
import com.alvora.tbapp.R
import com.alvora.tbapp.features.cards.moneycard.models.OTLRuleBody
import com.alvora.tbapp.features.payments.models.Payment
import app.creditcard.viewmodel.CreditCardViewModel2
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import kotlinx.coroutines.launch
import app.moneycard4.MoneyCardViewModel
import app.otl.OtlFragmentArgs
import moneycard.otl.OTLRuleParams
import app.flowstate.UiState
import app.groceries.ui.ColorTokens
import typography.TextStyles
import androidx.compose.runtime.snapshots.SnapshotStateMap
import java.io.IOException

@Composable
internal fun OTLUi(
    moneyCardViewModel: MoneyCardViewModel,
    creditCardViewModel: CreditCardViewModel2,
    args: OtlFragmentArgs,
    listener: LimitationsListener?,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifecycleOwner.lifecycle
    val context = LocalContext.current
    // Created once per composition, so snackbars shown from the collectors appear in the
    // SnackbarHost that the Scaffold shows.
    val snackbarHostState = remember {
        SnackbarHostState()
    }

    // This is the single source for the limits and rule sent on submit. Until a card load or card
    // addition replaces it, it holds a default OTLRuleParams.
    val viewState = remember {
        mutableStateOf(OTLRuleParams())
    }

    // These are snapshot collections, so adding or clearing cards from the collectors recomposes
    // the card list.
    val cardItemList = remember { mutableStateListOf<Payment>() }
    val rulesMap = remember {
        SnapshotStateMap<String, OTLRuleBody>()
    }

    // Starts as true so the confirm button stays disabled until the first card load finishes or
    // fails.
    val isLoading = remember {
        mutableStateOf(true)
    }

    val isUpdating = remember {
        mutableStateOf(false)
    }

    // The three fields hold display text. A limit of 0 is shown as an empty field, not as "0".
    val singleLimitTextValue =
        remember { mutableStateOf(TextFieldValue()) }
    val dailyLimitTextValue =
        remember { mutableStateOf(TextFieldValue()) }
    val monthlyLimitTextValue =
        remember { mutableStateOf(TextFieldValue()) }
    val ruleSubmitState = remember {
        mutableStateOf(false)
    }

    // -1 matches no card, so no radio button is selected before the first load or addition.
    val selectedCardId = remember {
        mutableIntStateOf(-1)
    }

    // Both flags start as true, so an untouched form does not block the confirm button.
    val isSingleLimitValid = remember {
        mutableStateOf(true)
    }

    val isDailyLimitValid = remember {
        mutableStateOf(true)
    }

    // This drives the Switch and decides whether the limit inputs are shown. New rules created in
    // the collectors take their ruleActive from it.
    val activeRule = remember {
        mutableStateOf(true)
    }

    // Keyed on Unit, so the effect starts once. repeatOnLifecycle cancels the three collectors
    // below when the screen drops below STARTED and relaunches them when it is STARTED again.
    LaunchedEffect(Unit) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Load the cards list and the current rule.
            launch {
                // getAndSet(true) returns the previous flag value. An emission already seen, for
                // example one re-delivered when collection restarts, is skipped, so each state is
                // acted on only once.
                moneyCardViewModel.cards.asFlow().collect { handle ->
                    if (handle.handled.getAndSet(true)) return@collect
                    when (handle) {
                        is UiState.Error -> {
                            isLoading.value = false
                            snackbarHostState.showSnackbar(
                                context.getString(
                                    if (handle.error is IOException) {
                                        R.string.error_no_internet_connection
                                    } else R.string.error_message_general
                                ),
                                duration = SnackbarDuration.Short
                            )
                        }

                        is UiState.Pending -> {
                            isLoading.value = true
                        }

                        is UiState.Success -> {
                            // If the loaded data holds no Payment items, the current list and form
                            // stay as they were. Only the loading flag is cleared.
                            handle.data.apply {
                                val items = creditCards.filterIsInstance<Payment>()
                                // The list is replaced, not appended to, so a repeated load leaves
                                // no duplicate cards.
                                if (items.isNotEmpty()) {
                                    cardItemList.clear()
                                    cardItemList.addAll(items)

                                    // Keep the stored rule only if it is active and points to a loaded card.
                                    val loadedRule =
                                        if (rule.ruleActive && cardItemList.any { it.cardId.toInt() == rule.creditCardId }) {
                                            rule
                                        } else {
                                            createRule(items[0].cardId, args.moneyCardId, activeRule.value)
                                        }

                                    // Cards are matched by cardId.toInt(), so a card ID that is
                                    // not an integer makes toInt throw NumberFormatException here
                                    // or in createRule.
                                    selectedCardId.intValue = loadedRule.creditCardId
                                    rulesMap.put(loadedRule.creditCardId.toString(), loadedRule)

                                    // The limits are Doubles and toInt() truncates them, so a
                                    // stored 150.75 is shown as "150".
                                    viewState.value = loadedRule.toLimitState()
                                    val singleLimitValue =
                                        formatLimit(viewState.value.singleLimit.toInt())
                                    singleLimitTextValue.value = TextFieldValue(singleLimitValue)

                                    val dailyLimitValue =
                                        formatLimit(viewState.value.dailyLimit.toInt())
                                    dailyLimitTextValue.value = TextFieldValue(dailyLimitValue)

                                    val monthlyLimitValue =
                                        formatLimit(viewState.value.monthlyLimit.toInt())
                                    monthlyLimitTextValue.value = TextFieldValue(monthlyLimitValue)
                                }

                                // The flag is cleared on every success, including one with no
                                // cards, so the button is not left disabled.
                                isLoading.value = false
                            }
                        }

                        else -> {}
                    }
                }
            }

            // Add a card to the list.
            launch {
                // This stream uses a consumed flag instead of handled, with the same skip-once
                // logic. Only Add actions are acted on; other ListAction kinds pass through.
                creditCardViewModel.repository.asFlow().collect { handle ->
                    if (handle.consumed.getAndSet(true)) return@collect

                    // A newly added card becomes the selected one. The form is reset to a fresh
                    // rule for it, which drops any limits typed before.
                    if (handle is ListAction.Add) {
                        val id = handle.element.cardId
                        selectedCardId.intValue = id.toInt()
                        cardItemList.add(handle.element)
                        val body = createRule(id, args.moneyCardId, activeRule.value)
                        rulesMap.put(id, body)

                        viewState.value = body.toLimitState()

                        val size = formatLimit(viewState.value.singleLimit.toInt())
                        singleLimitTextValue.value = TextFieldValue(size)

                        val daily = formatLimit(viewState.value.dailyLimit.toInt())
                        dailyLimitTextValue.value = TextFieldValue(daily)

                        val monthly = formatLimit(viewState.value.monthlyLimit.toInt())
                        monthlyLimitTextValue.value = TextFieldValue(monthly)
                    }
                }
            }

            // Observe the result of a rule update.
            launch {
                // Tracks the rule sent by the bottom bar. isUpdating keeps the confirm button
                // disabled while a request is in flight.
                moneyCardViewModel.rules.asFlow().collect { handle ->
                    if (handle.handled.getAndSet(true)) return@collect

                    when (handle) {
                        is UiState.Loading -> {
                            // The Loading state is treated as the end of the update: the busy flag
                            // is cleared and the listener is told the rule was submitted.
                            isUpdating.value = false
                            listener?.onSubmit()
                        }

                        is UiState.Error -> {
                            isUpdating.value = false

                            snackbarHostState.showSnackbar(
                                context.getString(R.string.page_otl_update_error),
                                duration = SnackbarDuration.Short
                            )
                        }

                        is UiState.Pending -> {
                            // Set here so the bottom bar disables the button until Loading or
                            // Error arrives.
                            isUpdating.value = true
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    Scaffold(
        modifier = Modifier.statusBarsPadding().navigationBarsPadding(),
        topBar = {
            OTLTopBar(listener = listener)
        },
        bottomBar = {
            OTLBottomBar(
                isLoading = isLoading,
                moneyCardViewModel = moneyCardViewModel,
                isUpdating = isUpdating,
                ruleSubmitState = ruleSubmitState,
                activeRule = activeRule,
                isSingleLimitValid = isSingleLimitValid,
                isDailyLimitValid = isDailyLimitValid,
                viewState = viewState,
            )
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState)
        },
        containerColor = Color.Transparent,
    ) {
        // The outer column applies the Scaffold's inner padding plus a 16dp margin. The inner
        // column scrolls the cards and the form together.
        Column(
            modifier = Modifier
                .padding(it)
                .padding(16.dp)
        ) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
        ) {
            // Each card is compared by integer ID with selectedCardId, so exactly one card is
            // selected when the IDs are distinct and one of them matches.
            cardItemList.forEach { card ->
                val resolvedCardId = card.cardId.toInt()
                val selected = selectedCardId.intValue == resolvedCardId
                PaymentCard(
                    context = context,
                    payment = card,
                    isSelected = selected,
                    onCardClicked = {
                        selectedCardId.intValue = resolvedCardId
                        // What goes over the limits is charged to the card chosen here.
                        viewState.value = viewState.value.copy(activeRule = viewState.value.activeRule?.copy(creditCardId = resolvedCardId))
                    }
                )
            }
            // The rule's switch, then its limits while it is on.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.page_otl_limitations_activation), modifier = Modifier.weight(1f))
                // The handler is remembered once, so it keeps the same two state holders across
                // recompositions.
                Switch(checked = activeRule.value, onCheckedChange = remember { RuleEnabledToggle(activeRule, viewState) })
            }
            // When the switch is off, the limit inputs leave the composition, but their text
            // states stay, so turning the switch back on restores the text.
            if (activeRule.value) {
                // Error flags are passed as the negation of the validity flags. The monthly field
                // gets no error flag.
                LimitationsForm.LimitationInputs(
                    singleLimitTextValue.value, !isSingleLimitValid.value,
                    remember { RuleFirstValueHandler(singleLimitTextValue, viewState, isSingleLimitValid) },
                    dailyLimitTextValue.value, !isDailyLimitValid.value,
                    remember { RuleSecondValueHandler(dailyLimitTextValue, viewState, isSingleLimitValid, isDailyLimitValid) },
                    monthlyLimitTextValue.value,
                    remember { RuleThirdValueHandler(monthlyLimitTextValue, viewState, isSingleLimitValid, isDailyLimitValid) },
                )
            }
        }
        }
    }
}

/**
 * A limit of 0 or less counts as unset and passes. Example: daily 500 with monthly 300 fails,
 * daily 0 with monthly 300 passes. A null activeRule does not count as inactive, because null ==
 * false is false.
 */
internal val OTLRuleParams.isWithinLimits: Boolean
    get() {
        return activeRule?.ruleActive == false || dailyLimit <= 0 || monthlyLimit <= 0 || dailyLimit <= monthlyLimit
    }

/**
 * && binds tighter than ||, so an inactive rule passes outright. Otherwise both single-to-daily
 * and single-to-monthly pairs must hold. Example: single 200, daily 100, monthly 0 fails on the
 * first pair.
 */
internal val OTLRuleParams.isValidLimitOrder: Boolean
    get() {
        return activeRule?.ruleActive == false ||
                (
                        singleLimit <= 0 || dailyLimit <= 0 || singleLimit <= dailyLimit
                                ) &&
                (
                        singleLimit <= 0 || monthlyLimit <= 0 || singleLimit <= monthlyLimit
                                )
    }

@Composable
fun PaymentCard(
    context: Context,
    payment: Payment,
    isSelected: Boolean,
    onCardClicked: (cardSelected: Int) -> Unit,
) {
    // Built from the payment this call site receives, and rebuilt whenever that payment changes.
    val info = remember(payment) {
        mutableStateOf(CardDisplay(payment))
    }

    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(horizontal = 16.dp)
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The card ID is reported as an Int. OTLUi's callback ignores the argument and uses the
        // same value it computed for this card.
        RadioButton(
            selected = isSelected,
            onClick = {
                onCardClicked(payment.cardId.toInt())
            },
            colors = RadioButtonDefaults.colors(
                selectedColor = ColorTokens.selectionColor
            )
        )

        Image(
            painter = painterResource(
                id = info.value.icon
            ),
            contentDescription = null,
            modifier = Modifier.size(32.dp)
        )

        Spacer(modifier = Modifier.width(8.dp))

        Text(
            text = info.value.label(context),
            modifier = Modifier.weight(
                1f,
                fill = true
            ),
            style = if (isSelected) {
                TextStyles.selectedStyle(ColorTokens.textColor, 14.sp)
            } else {
                TextStyles.unselectedStyle(ColorTokens.textColor, 14.sp)
            }
        )

        // A card without an expiration date shows an empty text, not "null".
        Text(
            text = payment.expirationDate.orEmpty(),
            style = if (isSelected) {
                TextStyles.selectedStyle(ColorTokens.textColor, 14.sp)
            } else {
                TextStyles.unselectedStyle(ColorTokens.textColor, 14.sp)
            }
        )
    }
}

/**
 * 0 maps to an empty string so unset limits show as blank fields. Negative values are printed as
 * they are.
 */
private fun formatLimit(value: Int): String {
    return if (value == 0) {
        ""
    } else value.toString()
}

/**
 * Both IDs are parsed with toInt, which throws NumberFormatException for non-numeric strings. The
 * limits keep whatever defaults OTLRuleBody declares.
 */
private fun createRule(cardId: String, moneyCardId: String, ruleActive: Boolean): OTLRuleBody {
    val moneyCard = moneyCardId.toInt()
    val creditCard = cardId.toInt()
    return OTLRuleBody(
        ruleActive = ruleActive,
        moneyCardId = moneyCard,
        creditCardId = creditCard
    )
}

/**
 * The body itself is kept as activeRule, so later card taps copy it with a new creditCardId. The
 * limits are widened to Double for the validity checks.
 */
private fun OTLRuleBody.toLimitState(): OTLRuleParams {
    return OTLRuleParams(
        activeRule = this,
        singleLimit = singleTransactionLimit.toDouble(),
        dailyLimit = dailyLimit.toDouble(),
        monthlyLimit = monthlyLimit.toDouble()
    )
}

/**
 * Surrounding whitespace is ignored, and any text that is not a number gives 0.0. Example: " 42 "
 * gives 42.0, while "" or "12a" gives 0.0.
 */
internal fun String.toDoubleOrZero(): Double {
    return trim().toDoubleOrNull() ?: 0.0
}

/** The screen's title bar; its back arrow dismisses the screen through [listener]. */
@Composable
private fun OTLTopBar(listener: LimitationsListener?) {
    drawTitleBar(title = stringResource(R.string.page_otl_limitations_title), navigationIcon = iconButton(onClick = { listener?.dismiss() }))
}

/**
 * The confirm button: it sends the rule shown (as OtlSetupTracker does) once the cards have loaded, no update
 * is running and the limits are in order; [ruleSubmitState] records that the user submitted.
 */
@Composable
private fun OTLBottomBar(
    isLoading: MutableState<Boolean>,
    moneyCardViewModel: MoneyCardViewModel,
    isUpdating: MutableState<Boolean>,
    ruleSubmitState: MutableState<Boolean>,
    activeRule: MutableState<Boolean>,
    isSingleLimitValid: MutableState<Boolean>,
    isDailyLimitValid: MutableState<Boolean>,
    viewState: MutableState<OTLRuleParams>,
) {
    // The value is read during composition, so the bar recomposes when viewState changes. The
    // click sends the rule from the latest composition.
    val params = viewState.value
    // With a null activeRule, a click still marks the submit state but sends nothing to the view
    // model.
    Button(
        onClick = {
            ruleSubmitState.value = true
            params.activeRule?.let(moneyCardViewModel::updateRule)
        },
        enabled = !isLoading.value && !isUpdating.value && isSingleLimitValid.value && isDailyLimitValid.value &&
            params.isWithinLimits && params.isValidLimitOrder,
        modifier = Modifier.fillMaxWidth().padding(16.dp),
    ) {
        Text(stringResource(R.string.page_otl_cta))
    }
}
