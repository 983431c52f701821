package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.creditcard.viewmodel.CreditCardViewModel
import com.alvora.tbapp.R

/** The remove icon of a credit card row; clicking it calls [onClick]. */
@Composable
fun ActionContent(accent: Boolean, onClick: () -> Unit) {
    Image(
        painter = painterResource(R.drawable.ic_baseline_remove_circle_24),
        contentDescription = null,
        modifier = Modifier.clickable(onClick = onClick),
    )
}

/** The credit card screen's top bar: a back button. */
@Composable
fun TopBarContent(onBackClicked: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().height(56.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBackClicked) {
            Icon(painter = painterResource(R.drawable.ic_arrow_back), contentDescription = null)
        }
    }
}

/** While [loading] is true a small spinner, otherwise the add credit card button. */
@Composable
fun ScreenBottomBar(viewModel: CreditCardViewModel, onAddCreditCardClicked: () -> Unit, loading: State<Boolean>) {
    if (loading.value) {
        Box(modifier = Modifier.fillMaxWidth().height(48.dp), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(modifier = Modifier.size(22.dp), strokeWidth = 2.dp)
        }
    } else {
        AddCreditCardButton(onAddCreditCardClicked = onAddCreditCardClicked)
    }
}

/** Full-width, 48 dp high "Add a credit card" button (the class BottomBarContent is its decompiled twin). */
@Composable
fun BottomBarContent(onAddCreditCardClicked: () -> Unit, modifier: Modifier = Modifier) {
    Button(onClick = onAddCreditCardClicked, modifier = modifier.fillMaxWidth().height(48.dp)) {
        Text(text = stringResource(R.string.add_a_credit_card))
    }
}
