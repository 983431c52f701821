package mobilepayment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvora.tbapp.R
import com.alvora.tbapp.features.mobilepayment.token.MobilePaymentCodeFragment
import org.koin.compose.viewmodel.koinViewModel
import paymentcode.MobilePaymentViewModel

/**
 * The restaurant's payment code screen: the user's money cards to pay with (one selected), and
 * the code the restaurant's cashier takes for the selected card, or why there is none.
 */
@Composable
internal fun MobilePaymentCodeContent(fragment: MobilePaymentCodeFragment) {
    // The fragment's own view model (same store owner).
    val viewModel: MobilePaymentViewModel = koinViewModel(viewModelStoreOwner = fragment)
    val cards by viewModel.cards.collectAsState()
    val selected by viewModel.selectedCardId.collectAsState()
    val code by viewModel.code.collectAsState()
    val error by viewModel.error.collectAsState()
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.page_mobile_payment_token_title), fontSize = 18.sp)
        cards.forEach { card ->
            Row(Modifier.fillMaxWidth().clickable { viewModel.selectCard(card.moneyCardId) }.padding(vertical = 8.dp)) {
                RadioButton(selected = card.moneyCardId == selected, onClick = { viewModel.selectCard(card.moneyCardId) })
                Text(card.cardLastDigits, Modifier.padding(horizontal = 8.dp))
                Text("₪%.2f".format(card.balance))
            }
        }
        when {
            code != null -> Text(code!!.code, fontSize = 32.sp, modifier = Modifier.padding(vertical = 24.dp))
            error != null -> Text(error!!, modifier = Modifier.padding(vertical = 24.dp))
            selected != null -> CircularProgressIndicator(Modifier.padding(vertical = 24.dp))
        }
    }
}
