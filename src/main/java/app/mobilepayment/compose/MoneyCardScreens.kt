/*
 * Displays the active money cards in a transparent modal bottom sheet. MoneyCardDialog collects
 * the view model's card list and animation flag into local Compose state while the screen is
 * resumed, then renders one MoneyCardItem per card. Each item lays out an SVG icon and a title,
 * which is either the credits label with a non-negative balance or a generic money-cards title,
 * with the formatted card number beneath the title.
 */
package app.mobilepayment.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.alvora.tbapp.R
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard
import app.mobilepayment.restaurants.RestaurantsStateViewModel
import formatting.CardNumberFormatter
import theme.AppColors
import coil.decode.SvgDecoder
import java.text.DecimalFormat
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MoneyCardDialog(
    restaurantStateViewModel: RestaurantsStateViewModel = koinViewModel(),
    onDismissRequest: () -> Unit
) {
    // Lifecycle of the hosting owner; the collectors below pause whenever it drops below RESUMED.
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Starts empty, so the sheet shows no items until the first emission arrives.
    val activeCards = remember { mutableStateOf(emptyList<MobilePaymentMoneyCard>()) }
    val isAnimating = remember { mutableStateOf(true) }

    // Keyed on Unit, so both collectors start once when the dialog enters composition and are
    // cancelled when it leaves; separate launches let the two flows run concurrently.
    LaunchedEffect(Unit) {
        launch {
            // flowWithLifecycle stops collecting below RESUMED and restarts on resume;
            // collectLatest keeps only the newest list.
            restaurantStateViewModel.activeMoneyCards
                .flowWithLifecycle(
                    lifecycle,
                    minActiveState = Lifecycle.State.RESUMED
                )
                .collectLatest {
                    activeCards.value = it
                }
        }

        launch {
            restaurantStateViewModel.isAnimating
                .flowWithLifecycle(
                    lifecycle,
                    minActiveState = Lifecycle.State.RESUMED
                )
                .collectLatest {
                    isAnimating.value = it
                }
        }
    }

    // skipPartiallyExpanded makes the sheet open straight to its fully expanded state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(
        onDismissRequest = remember { { onDismissRequest() } },
        sheetState = sheetState,
        containerColor = Color.Transparent
    ) {
        // Items are emitted in list order without keys, one per active card.
        activeCards.value.forEach { MoneyCardItem(it) }
    }
}

@Composable
fun MoneyCardItem(
    moneyCard: MobilePaymentMoneyCard
) {
    val context = LocalContext.current
    // Optional digits drop trailing zeros, so 7.0 formats as ₪7 and 12.5 as ₪12.5.
    val decimalFormatter = DecimalFormat("₪#.##")
    // Recreated only when the card's credit flag changes, so the title branch follows that flag.
    val isAlvoRaCredit = remember(moneyCard.isAlvoRaCredit) { mutableStateOf(moneyCard.isAlvoRaCredit) }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 24.dp)
    ) {
        val (title, subtitle, icon) = createRefs()

        AsyncImage(
            model =
                ImageRequest.Builder(context)
                    .data(moneyCard.iconUrl)
                    .decoderFactory(SvgDecoder.Factory())
                    .build(),
            contentDescription = null,
            modifier =
                Modifier
                    .size(24.dp)
                    .constrainAs(icon) {
                        // Linking top to the title and bottom to the subtitle centres the 24dp
                        // icon across both text lines.
                        start.linkTo(parent.start)
                        top.linkTo(title.top)
                        bottom.linkTo(subtitle.bottom)
                    }
        )

        Text(
            buildAnnotatedString {
                if (isAlvoRaCredit.value) {
                    append(stringResource(R.string.payment_10bis_credits))
                    append(" ")
                    // Smaller 12sp span for the bracketed balance; for example, -3.2 fails the
                    // check and prints (₪0), while 40.5 prints (₪40.5).
                    withStyle(SpanStyle(fontSize = 12.sp)) {
                        // A negative (or undefined) balance is shown as zero
                        append("(" + decimalFormatter.format(moneyCard.balance.takeIf { it >= 0.0 } ?: 0) + ")")
                    }
                } else {
                    // Cards without the credit flag get the generic money-cards title and no
                    // balance.
                    append(stringResource(R.string.page_money_cards_title))
                }
            },
            modifier =
                Modifier
                    .constrainAs(title) {
                        top.linkTo(parent.top)
                        start.linkTo(icon.end, 12.dp)
                    },
            style = PriceConstraints.regularStyle(0, 12, AppColors.textColor, 14.sp)
        )

        // The card number sits 6dp under the title and is left-aligned with it.
        Text(
            CardNumberFormatter.format(moneyCard.cardFullNumber, false, true),
            modifier =
                Modifier
                    .constrainAs(subtitle) {
                        top.linkTo(title.bottom, 6.dp)
                        start.linkTo(title.start)
                    },
            style = PriceConstraints.numberStyle(0, 28, AppColors.textColor, 16.sp)
        )
    }
}
