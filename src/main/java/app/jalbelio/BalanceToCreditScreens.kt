package app.jalbelio

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.events4.DismissListener
import billing.credit.compose.ApproveOrEditBalanceToCredit
import billing.credit.compose.EnterBalanceToCreditUi
import billing.credit.compose.LoadCreditResult
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import billing.credit2.AlvoraCreditsViewModelBase
import org.koin.androidx.compose.koinViewModel

/**
 * The transfer-balance-to-credit flow (TransferBalanceToCreditFlowManagementFragment): the amount to
 * move from [args]'s money card into credit, its approval, and the result, on the routes that the
 * steps navigate to ("approve_or_edit_balance/{amount}", "load_credit_result/{success}/{amount}");
 * done on the result closes the flow through [listener] (the flow fragment, whose Compose content TransferBalanceContent calls this).
 */
@Composable
fun BalanceToCreditScreen(args: TransferBalanceArgs, viewModel: AlvoraCreditsViewModelBase?, listener: DismissListener) {
    // The flow fragment's content (TransferBalanceContent) gives none: the credit page's, shared through the activity.
    val credits = viewModel ?: koinViewModel<AlvoraCreditsViewModelBase>(viewModelStoreOwner = LocalActivity.current as ComponentActivity)
    val navController = rememberNavController()
    NavHost(navController = navController, startDestination = "enter_balance_to_credit") {
        composable("enter_balance_to_credit") { EnterBalanceToCreditUi(navController, args) }
        composable("approve_or_edit_balance/{amount}") { entry ->
            ApproveOrEditBalanceToCredit(navController, credits, args.moneyCard.moneyCardId, entry.arguments?.getString("amount").orEmpty())
        }
        composable("load_credit_result/{success}/{amount}") { entry ->
            LoadCreditResult(credits, args.moneyCard, entry.arguments?.getString("success") == "true",
                entry.arguments?.getString("amount").orEmpty(), listener)
        }
    }
}
