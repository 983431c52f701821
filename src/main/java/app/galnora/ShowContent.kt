package app.galnora

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import app.flowstate.ResultState

/**
 * The cashier code page's body (MobilePaymentCardsSection): the user's money cards, the code of the
 * selected card that the restaurant's till takes, and the help line under it. The first card is
 * selected when the cards arrive; tapping another card asks for its code.
 */
@Composable
fun ShowContent(
    viewModel: MobilePaymentAnalyticsViewModel,
    secondaryText: AnnotatedString,
    onAddAlvoRaBalanceClicked: () -> Unit,
    onShowAllCardsClicked: () -> Unit
) {
    val cards = (viewModel.loadingState.collectAsState().value as? CardListResult)?.cards.orEmpty()
    val code = ((viewModel.errorState.collectAsState().value as? ResultState.Success<*>)?.data as? CodeResult)?.code
    val selectedCardId = remember { mutableStateOf("") }
    LaunchedEffect(cards) {
        if (selectedCardId.value.isEmpty() && cards.isNotEmpty()) {
            selectedCardId.value = cards.first().moneyCardId
            viewModel.setCardName(selectedCardId.value)
        }
    }
    Column {
        cards.forEach { card ->
            Text(text = card.cardLastDigits, modifier = Modifier.clickable {
                selectedCardId.value = card.moneyCardId
                viewModel.setSelectedCard(card.moneyCardId)
                viewModel.setCardName(card.moneyCardId)
            })
        }
        Text(text = code.orEmpty())
        Text(text = secondaryText, modifier = Modifier.clickable(onClick = onAddAlvoRaBalanceClicked))
    }
}
