/*
 * Builds a credit-management screen: a modal bottom sheet for choosing a payment card, wrapped
 * around the billing content, plus a dimmed loading overlay. Four view-model flows are collected
 * in separate launched effects and turned into local Compose state holders. These holders are
 * passed down to BillingContent as mutable state, so both levels read and write the same values.
 * Incoming cards are split into a selectable list and one separately held credit card. Opening the
 * card picker first publishes the current list and selection to CardSelectionStore, then toggles
 * the sheet.
 */
package app.jalrotec.creditmanage

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import cardselection.CardSelectionStore
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard
import ralvolor.noRippleClickable
import billing.credit2.AlvoraCreditsViewModelBase
import flows.LifecycleFlowCollector
import kotlinx.coroutines.launch
import account.ui.StateFactory
import app.groceries.ui.ColorTokens

/**
 * Covers the parent with Color.Transparent (black at zero alpha) raised to 30% alpha, and the
 * empty no-ripple click handler takes taps so content underneath can't be touched while the
 * spinner shows.
 */
@Composable
fun LoadingPlaceholder() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = Color.Transparent.copy(alpha = 0.3f),
                shape = RectangleShape
            )
            .noRippleClickable {},
        contentAlignment = Alignment.Center
    ) {
        // Top padding moves the centred spinner 24dp below the exact centre.
        CircularProgressIndicator(
            modifier = Modifier.padding(top = 24.dp),
            color = ColorTokens.primary
        )
    }
}

/**
 * Gives each collector its own LaunchedEffect(Unit), so each starts once when the composable
 * enters composition and is cancelled when it leaves.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AlvoraCreditManagePageUi(viewModel: AlvoraCreditsViewModelBase) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val coroutineScope = rememberCoroutineScope()

    val moneyCards = remember { StateFactory.createEmptyState<List<MobilePaymentMoneyCard>>() }
    // Unlike the other holders, the chosen card is kept with rememberSaveable, so the selection
    // can survive recreation where the plain remember values reset.
    val selectedCard = rememberSaveable { mutableStateOf<MobilePaymentMoneyCard?>(null) }
    val alvoraCredit = remember { mutableStateOf<MobilePaymentMoneyCard?>(null) }

    val creditState = remember { mutableStateOf(false) }
    val isDialogOpen = remember { mutableStateOf(false) }
    val showSurveyCard = remember { mutableStateOf(false) }
    val isDetailBoxVisible = remember { mutableStateOf(false) }
    val showAddCardMessage = remember { mutableStateOf(false) }

    // Refusing HalfExpanded, together with skipHalfExpanded, limits the sheet to Hidden and
    // Expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
        skipHalfExpanded = true
    )

    val topRoundedCorners = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)

    LaunchedEffect(Unit) {
        launch {
            viewModel.moneyCardsState.collect { cards ->
                showAddCardMessage.value = cards.isEmpty()

                // The credit card is kept out of the selectable list and held separately in
                // alvoraCredit.
                val filteredCards = cards.filter { !it.isAlvoraCredit }
                moneyCards.value = filteredCards

                // On the first non-empty emission with nothing chosen yet, the first card is
                // picked: for [A, B] that is A.
                if (selectedCard.value == null && filteredCards.isNotEmpty()) {
                    selectedCard.value = filteredCards[0]
                }

                // Re-resolves the selection against the new list by id so it holds the fresh
                // object. If A is selected and [B, C] arrives, A isn't found and B is chosen. On
                // an empty filtered list, neither branch runs and the old selection stays.
                if (selectedCard.value != null && filteredCards.isNotEmpty()) {
                    val updatedSelectedCard = filteredCards.find { it.moneyCardId == selectedCard.value?.moneyCardId }
                    selectedCard.value = updatedSelectedCard ?: filteredCards[0]
                }

                // An empty emission leaves the previous credit card in place, while a non-empty
                // list without a credit entry sets it to null.
                if (cards.isNotEmpty()) {
                    alvoraCredit.value = cards.find { it.isAlvoraCredit }
                }

                // Every card-list emission closes the recurring-balance banner.
                isDetailBoxVisible.value = false
            }
        }
    }

    LaunchedEffect(Unit) {
        launch {
            // Only a true status acts here; false or null leaves creditState unchanged, so once
            // set it stays true.
            viewModel.creditHistory.collect { status ->
                if (status == true) {
                    creditState.value = true
                    viewModel.setShouldShowJalroTecErrorDialog(false)
                }
            }
        }
    }

    LaunchedEffect(Unit) {
        launch {
            // A true balance status opens the dialog, reports the error as dismissed to the view
            // model and closes the banner.
            LifecycleFlowCollector(lifecycleOwner, viewModel.creditBalance) { status ->
                if (status == true) {
                    isDialogOpen.value = true
                    viewModel.onJalroTecErrorDismissed()
                    isDetailBoxVisible.value = false
                }
            }
        }
    }

    LaunchedEffect(Unit) {
        launch {
            // Comparing with true maps null to false.
            LifecycleFlowCollector(lifecycleOwner, viewModel.showJalroTecError) { show ->
                showSurveyCard.value = show == true
            }
        }
    }

    ModalBottomSheetLayout(
        sheetContent = {
            BottomSheetContent(
                items = moneyCards.value,
                context = context,
                onCardSelected = { card ->
                    coroutineScope.launch {
                        selectedCard.value = card as MobilePaymentMoneyCard
                        // hide() suspends until the sheet has closed, so the banner is only
                        // cleared after the animation.
                        sheetState.hide()
                        isDetailBoxVisible.value = false
                    }
                }
            )
        },
        sheetState = sheetState,
        sheetShape = topRoundedCorners
    ) {
        // alvoraCredit is passed as selectedCard and the user's chosen card as selectedMoneyCard.
        BillingContent(
            viewModel = viewModel,
            showAddCardMessage = showAddCardMessage,
            selectedCard = alvoraCredit,
            selectedMoneyCard = selectedCard,
            moneyCards = moneyCards,
            coroutineScope = coroutineScope,
            recurringBalanceBannerVisible = isDetailBoxVisible,
            showDialog = isDialogOpen,
            showDetails = showSurveyCard,
            creditState = creditState,
            onChangeCardClick = {
                coroutineScope.launch {
                    // The list and selection are emitted before the sheet moves, so the store
                    // already holds them when the sheet opens.
                    CardSelectionStore.moneyCards.emit(moneyCards.value)
                    CardSelectionStore.selectedCard.emit(selectedCard.value)
                    if (sheetState.isVisible) {
                        sheetState.hide()
                    } else {
                        sheetState.show()
                    }
                }
            }
        )
    }
}
