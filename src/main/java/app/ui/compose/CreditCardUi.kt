/*
 * Renders the saved-payment-cards screen: a list of cards, each with a remove action, plus a
 * confirmation dialog that asks the view model to remove the chosen card. CreditCardUi collects
 * three view-model streams while the lifecycle is at least STARTED: one for loading state, one for
 * list changes and one for errors. These streams feed Compose state that the list and its rows
 * read. The remove path goes from a row tap to the dialog, then to removePayment, and ends when a
 * Remove action or an error arrives.
 */
package app.ui.compose

import androidx.compose.ui.window.DialogProperties
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.groceries.ui.ColorTokens
import app.history.ListAction
import app.ui.compose2.ThemeColors
import app.ui.compose2.showSnakeBarMessage
import cards.CardDisplay
import com.alvora.network.models.ErrorResponse
import com.alvora.tbapp.R
import com.alvora.tbapp.features.payments.models.Payment
import ralvolor.boldTextStyleDefaults
import app.creditcard.viewmodel.CreditCardViewModel
import designsystem.ConfirmDialog
import androidx.compose.ui.graphics.Color
import java.io.IOException
import kotlinx.coroutines.launch

/**
 * Draws one card row with an icon, a label and a trailing slot. The trailing slot shows the remove
 * action when isSelected is false and a progress spinner when it is true. The two
 * AnimatedVisibility blocks use opposite conditions, so once their animations settle only one of
 * them is visible.
 */
@Composable
fun CreditCardItem(
    context: Context,
    payment: Payment,
    onRemoveCardClicked: () -> Unit,
    isSelected: Boolean,
) {
    // Rebuilt on every recomposition from the payment; it supplies both the icon resource and the
    // context-dependent label.
    val cardInfo = CardDisplay(payment)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(cardInfo.icon),
            contentDescription = null,
            modifier = Modifier.size(32.dp)
        )

        // weight(1f) lets the label take all width left over by the icon and trailing slot, which
        // pushes the action or spinner to the row's end.
        Text(
            text = cardInfo.label(context),
            style = boldTextStyleDefaults(
                color = ColorTokens.textPrimary,
                fontSize = 14.sp
            ),
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp)
        )

        AnimatedVisibility(
            visible = !isSelected,
        ) {
            ActionContent(
                accent = false,
                onClick = onRemoveCardClicked,
            )
        }

        AnimatedVisibility(
            visible = isSelected,
        ) {
            CircularProgressIndicator()
        }
    }
}

/**
 * Owns the screen state and the collectors. The list is a SnapshotStateList, so each add, remove
 * or replace recomposes the LazyColumn. selectedPayment and isRemoving together decide which row
 * shows a spinner.
 */
@Composable
fun CreditCardUi(
    viewModel: CreditCardViewModel,
    onAddCreditCardClicked: () -> Unit,
    onBackClicked: () -> Unit,
) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }

    val isLoading = remember { mutableStateOf(true) }
    var payments = remember { SnapshotStateList<Payment>() }
    val paymentsLoading = remember { mutableStateOf(true) }

    // The next three states drive the remove flow: whether the dialog is open, which payment it
    // targets, and whether a removal request is in flight.
    val showRemoveDialog = remember { mutableStateOf(false) }
    val selectedPayment = remember { mutableStateOf<Payment?>(null) }
    val isRemoving = remember { mutableStateOf(false) }

    // The Unit key starts this effect once per entry into composition. repeatOnLifecycle then
    // cancels the collectors when the screen drops below STARTED and relaunches them when it
    // returns.
    LaunchedEffect(Unit) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch { viewModel.loadingState.asFlow().collect { isLoading.value = it } }
            launch {
                viewModel.repository.asFlow()
                    .collect { action ->
                        // Each action is applied only once.
                        if (action.consumed.getAndSet(true)) return@collect

                        when (action) {
                            is ListAction.Add<Payment> -> payments.add(action.element)
                            is ListAction.Remove<Payment> -> payments.remove(action.element)
                            is ListAction.ReplaceAll<Payment, *> -> {
                                paymentsLoading.value = false

                                // Clearing before addAll makes the list exactly match the
                                // collection, with no leftovers from earlier actions.
                                payments.clear()
                                payments.addAll(action.collection)
                            }
                            else -> Unit
                        }
                    }
            }

            launch {
                viewModel.paymentSource.asFlow()
                    .collect { event ->
                        val error = event.getContentOnce() ?: return@collect

                        paymentsLoading.value = false
                        // Resetting isRemoving turns any row spinner back into its remove action
                        // after a failed removal.
                        isRemoving.value = false

                        // An ErrorResponse shows its own description, an IOException shows the
                        // network-unavailable text, and any other error shows the general message.
                        val errorMessage = when (error) {
                            is ErrorResponse -> error.description
                            is IOException -> context.getString(R.string.error_message_network_unavailable)
                            else -> context.getString(R.string.error_message_general)
                        }

                        showSnakeBarMessage(scope, snackbarHostState, errorMessage)
                    }
            }
        }
    }

    Scaffold(
        topBar = {
            TopBarContent(
                onBackClicked = onBackClicked,
            )
        },
        bottomBar = {
            ScreenBottomBar(
                viewModel = viewModel,
                onAddCreditCardClicked = onAddCreditCardClicked,
                loading = isLoading
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState)
        },
        containerColor = Color.Transparent,
    ) { innerPadding ->
        LazyColumn(modifier = Modifier.padding(innerPadding)) {
            itemsIndexed(payments) { index, payment ->
                val onRemoveCardClicked = remember(payment) {
                    {
                        // Cleared before the dialog opens so that no row shows a spinner while the
                        // user is still deciding.
                        isRemoving.value = false
                        selectedPayment.value = payment
                        showRemoveDialog.value = true
                    }
                }

                // Only the targeted row shows a spinner, and only after confirmation. If payment B
                // was confirmed, B has isSelected true while A and C stay false.
                val isSelected = payment == selectedPayment.value && isRemoving.value

                CreditCardItem(
                    context = context,
                    payment = payment,
                    onRemoveCardClicked = onRemoveCardClicked,
                    isSelected = isSelected
                )

                // Draws dividers only between rows. With three payments, dividers follow index 0
                // and 1 but not index 2.
                if (index < payments.size - 1) {
                    HorizontalDivider(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        thickness = 1.dp,
                        color = ThemeColors.backgroundColor,
                    )
                }
            }
        }

        // Confirming closes the dialog, sets isRemoving and calls removePayment. The spinner stays
        // until a Remove action drops the row or an error resets isRemoving.
        if (showRemoveDialog.value) {
            ConfirmRemoveDialog(
                onDismissClicked = { showRemoveDialog.value = false },
                onConfirmClicked = {
                    showRemoveDialog.value = false
                    isRemoving.value = true
                    selectedPayment.value?.let { viewModel.removePayment(it) }
                },
            )
        }
    }
}

/**
 * Places BottomBarContent in a white BottomAppBar with zero content padding, so the content sets
 * its own spacing.
 */
@Composable
fun AddCreditCardButton(
    onAddCreditCardClicked: () -> Unit,
) {
    BottomAppBar(
        containerColor = Color.White,
        contentPadding = PaddingValues(0.dp),
    ) {
        BottomBarContent(
            onAddCreditCardClicked = onAddCreditCardClicked,
        )
    }
}

/**
 * Resolves the title, message and button texts from resources and passes them, with the two
 * callbacks, to ConfirmDialog.
 */
@Composable
fun ConfirmRemoveDialog(
    onDismissClicked: () -> Unit,
    onConfirmClicked: () -> Unit,
) {
    val confirm = stringResource(R.string.confirm)
    val cancel = stringResource(R.string.cancel)
    val title = stringResource(R.string.page_credit_card_remove_dialog_title)
    val message = stringResource(R.string.page_credit_card_remove_dialog_message)
    // With back-press and outside-tap dismissal turned off, the dialog closes only through its
    // confirm or cancel button.
    val properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)

    val onDismiss = remember { { onDismissClicked() } }
    // Keyed on onConfirmClicked, so a new confirm callback from the caller replaces the remembered
    // wrapper.
    val onConfirm = remember(onConfirmClicked) { { onConfirmClicked() } }

    ConfirmDialog(
        onDismiss = onDismiss,
        onConfirm = onConfirm,
        title = title,
        description = message,
        confirmText = confirm,
        cancelText = cancel,
        properties = properties,
    )
}
