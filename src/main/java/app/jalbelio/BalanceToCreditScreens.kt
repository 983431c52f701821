package app.jalbelio

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.events4.DismissListener
import billing.credit.compose.ApproveOrEditBalanceToCredit
import billing.credit.compose.EnterBalanceToCreditUi
import billing.credit.compose.LoadCreditResult
import billing.credit2.AlvoraCreditsViewModelBase

/**
 * The transfer-balance-to-credit flow (TransferBalanceToCreditFlowManagementFragment): the amount to
 * move from [args]'s money card into credit, its approval, and the result, on the routes that the
 * steps navigate to ("approve_or_edit_balance/{amount}", "load_credit_result/{success}/{amount}");
 * done on the result closes the flow through [listener].
 */
@Composable
fun BalanceToCreditScreen(args: TransferBalanceArgs, viewModel: AlvoraCreditsViewModelBase, listener: DismissListener) {
    val navController = rememberNavController()
    NavHost(navController = navController, startDestination = "enter_balance_to_credit") {
        composable("enter_balance_to_credit") { EnterBalanceToCreditUi(navController, args) }
        composable("approve_or_edit_balance/{amount}") { entry ->
            ApproveOrEditBalanceToCredit(navController, viewModel, args.moneyCard.moneyCardId, entry.arguments?.getString("amount").orEmpty())
        }
        composable("load_credit_result/{success}/{amount}") { entry ->
            LoadCreditResult(viewModel, args.moneyCard, entry.arguments?.getString("success") == "true",
                entry.arguments?.getString("amount").orEmpty(), listener)
        }
    }
}
