/*
 * Shows a confirmation screen for moving a given amount into credit, and turns the view model's
 * credit state into loading feedback and navigation. While the screen is at least STARTED, the
 * composable collects creditsState. Idle and Loading set a local loading flag, and Success or
 * Failed navigate to a result route that carries the outcome and the amount string. The confirm
 * button starts the request through loadCredit, and the secondary button pops the back stack
 * unless a request is in progress.
 */
package billing.credit.compose

import ralvolor.boldTextStyleDefaults
import ralvolor.regularTextStyle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import com.alvora.tbapp.R
import app.flowstate.ResultState
import app.calendar.ui.ConfirmButton
import app.calendar.ui.SecondaryButtonDialog
import billing.credit2.AlvoraCreditsViewModelBase
import app.groceries.ui.PrimaryTextColor
import java.text.DecimalFormat
import kotlinx.coroutines.launch

/**
 * The amount arrives as a string and is used three ways: parsed for display, converted for the
 * request, and passed unchanged into the result route.
 */
@Composable
fun ApproveOrEditBalanceToCredit(
    navController: NavController,
    viewModel: AlvoraCreditsViewModelBase,
    moneyCardId: String,
    amount: String
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifecycleOwner.lifecycle
    // The formatter is remembered so it is built once per composition. The "#.##" part shows at
    // most two fraction digits and drops trailing zeros, so "12.5" renders as the prefix plus 12.5
    // and "7" as the prefix plus 7.
    val format by remember {
        mutableStateOf(
            DecimalFormat("\u20AA#.##")
        )
    }
    // Drives the confirm button's selected state and gates the back action; only the collected
    // credit states change it.
    var isLoading by remember {
        mutableStateOf(false)
    }
    // Keyed on Unit, so the effect starts once when the screen enters composition.
    // repeatOnLifecycle cancels the collection when the lifecycle drops below STARTED and starts
    // it again on return.
    LaunchedEffect(Unit) {
        lifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
            launch {
                viewModel.creditsState.collect { state ->
                    when (state) {
                        ResultState.Idle -> {
                            isLoading = false
                        }

                        ResultState.Loading -> {
                            isLoading = true
                        }

                        is ResultState.Success<*> -> {
                            isLoading = false
                            navController.navigate(
                                "load_credit_result/true/$amount"
                            )
                        }

                        is ResultState.Failed -> {
                            isLoading = false
                            navController.navigate(
                                "load_credit_result/false/$amount"
                            )
                        }
                    }
                }
            }
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(
                    id = R.string.page_transfer_balance_to_credit_title
                ), style = boldTextStyleDefaults(
                    fontSize = 20.sp, color = PrimaryTextColor
                )
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(text = stringResource(
                id = R.string.page_transfer_balance_to_credit_overall_balance,
            ), style = regularTextStyle(
                fontSize = 14.sp, color = PrimaryTextColor
            )
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The displayed value is the same amount string the route receives, parsed here
            // without any changes.
            Text(
                text = format.format(amount.toDoubleOrNull()),
                style = boldTextStyleDefaults(
                    fontSize = 40.sp, color = PrimaryTextColor
                )
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .align(Alignment.BottomCenter),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.page_enter_balance_to_credit_disclaimer),
                style = regularTextStyle(
                    fontSize = 14.sp, color = PrimaryTextColor
                )
            )

            Spacer(modifier = Modifier.height(16.dp))
            ConfirmButton(modifier = Modifier.fillMaxWidth(1f)
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp), text = buildAnnotatedString {
                append(stringResource(id = R.string.page_transfer_balance_to_credit_main_cta))
            }, selected = isLoading, onButtonClicked = { viewModel.loadCredit(moneyCardId, amount.toDouble()) }
            )

            Spacer(modifier = Modifier.height(8.dp))
            // Its own loading flag is fixed at false, so blocking during a request relies on the
            // isLoading check in the click handler.
            SecondaryButtonDialog(modifier = Modifier.fillMaxWidth(1f)
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp), text = buildAnnotatedString {
                append(stringResource(id = R.string.page_transfer_balance_to_credit_secondary_cta))
            }, isLoading = false, onClick = {
                // Going back is ignored while the credit request is running
                if (!isLoading) {
                    navController.popBackStack()
                }
            }
            )
        }
    }
}
