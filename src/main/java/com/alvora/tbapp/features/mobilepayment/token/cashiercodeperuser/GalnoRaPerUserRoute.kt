package com.alvora.tbapp.features.mobilepayment.token.cashiercodeperuser

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.galnora.MobilePaymentAnalyticsViewModel
import app.galnora.MobilePaymentCardsSection
import com.alvora.tbapp.R
import com.alvora.tbapp.base.activity.NewGraphedActivity

/**
 * The cashier code screen of the CASHIER tab: the user's money cards and the code to show at the till.
 * Adding credit balance opens the credit screen in its own graphed activity, as the app's other entries to it do.
 */
@Composable
fun GalnoRaPerUserRoute(viewModel: MobilePaymentAnalyticsViewModel) {
    val context = LocalContext.current
    MobilePaymentCardsSection(
        viewModel = viewModel,
        onAddAlvoRaBalanceClicked = {
            context.startActivity(
                Intent(context, NewGraphedActivity::class.java)
                    .putExtra("nav_graph_id", R.navigation.alvora_credit_manage_nav_graph)
            )
        },
        // The section lists every card itself; nothing to open from here.
        onShowAllCardsClicked = {}
    )
}
