/*
 * Screen that shows the Compose CreditManageContent inside the binding root, driven by a view
 * model shared at activity scope. After turning loading on, it collects two flows against the view
 * lifecycle. moneyCardsFlow carries actions that either call dismiss() or open the
 * transfer-balance screen. moneyCardsState carries the card list. When the activity was started
 * with the is_from_res_list extra, that list jumps straight to transfer for the first eligible
 * card. isFromResList is read in onCreate and cleared after that jump, so later emissions stay on
 * this screen.
 */
package com.alvora.tbapp.features.auto_credit.views.creditmanage

import app.tracking.AnalyticsDispatcher
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import com.alvora.tbapp.databinding.FragmentAlvoraCreditManageBinding
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard
import billing.credit2.AlvoraCreditsViewModelBase
import app.jalrotec.creditmanage.AlvoraCreditManageFragmentArgs
import by.kirich1409.viewbindingdelegate.viewBinding as viewBindings
import app.extensions.navigateFragmentSafely as navigateTo
import flows.LifecycleFlowCollector
import fragment.BaseFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.extensions.navigate

class AlvoraCreditManageFragment : BaseFragment(R.layout.fragment_alvora_credit_manage) {
    /**
     * Scoped to the activity, so this fragment and the Compose content share one instance with
     * anything else in that activity.
     */
    private val viewModel: AlvoraCreditsViewModelBase by activityViewModel()
    private val navArgs by navArgs<AlvoraCreditManageFragmentArgs>()
    private val binding by viewBindings(BindingFactory())

    private var isFromResList = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to false when there is no activity, intent or extras.
        isFromResList = this@AlvoraCreditManageFragment.activity?.intent?.extras?.getBoolean("is_from_res_list", false)
            ?: false
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning from the transfer screen records another view.
        AnalyticsDispatcher.show(requireActivity(), FirebaseScreenId.ALVORA_CREDIT_PAGE.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.setContent {
            CreditManageContent(viewModel = viewModel, navArgs = navArgs)
        }

        // Loading is switched on before either collector is registered.
        viewModel.setLoading(true)

        LifecycleFlowCollector(viewLifecycleOwner, viewModel.moneyCardsFlow) { action: CreditManageAction ->
            when (action) {
                CreditManageAction.NoAction -> dismiss()
                is CreditManageAction.NavigateToManuallyLoadCredit -> {
                    action.moneyCard.run {
                        // The isFromReport nav argument is passed on as registeredToJ5Club to the
                        // transfer destination.
                        val registeredToJ5Club = navArgs.isFromReport
                        navigateTo(
                            AlvoraCreditManageFragmentDirections.actionAlvoraCreditManageToTransferBalance(
                                moneyCard = action.moneyCard,
                                registeredToJ5Club = registeredToJ5Club
                            )
                        )
                    }
                }
            }
        }
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.moneyCardsState) { moneyCards: List<MobilePaymentMoneyCard> ->
            if (isFromResList && moneyCards.isNotEmpty()) {
                // First card that has a credit conversion allowing manual loading
                moneyCards.firstOrNull { card ->
                    val conversion = card.alvoraCreditConversion
                    // A card qualifies only if it has a conversion whose settings are null or
                    // allow manual loading. No conversion means skipped; null settings means
                    // chosen; isManualLoadAllowed false means skipped.
                    conversion != null && conversion.alvoraCreditSettings?.isManualLoadAllowed != false
                }?.let {
                    val registeredToJ5Club = navArgs.isFromReport
                    navigateTo(
                        AlvoraCreditManageFragmentDirections.actionAlvoraCreditManageToTransferBalance(
                            moneyCard = it,
                            registeredToJ5Club = registeredToJ5Club
                        )
                    )
                    // Cleared only after a navigation. If no card qualifies, the flag stays true
                    // and a later list emission can still navigate.
                    isFromResList = false
                }
            }
        }
    }

    private class BindingFactory : (Fragment) -> FragmentAlvoraCreditManageBinding {
        /**
         * requireView means the binding can only be created once the view exists, as it does in
         * onViewCreated.
         */
        override fun invoke(fragment: Fragment) = FragmentAlvoraCreditManageBinding.bind(fragment.requireView())
    }
}
