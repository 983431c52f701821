/*
 * Shows one money card's management screen and turns the user's choice of card action into
 * navigation. The card comes from the navigation arguments. onViewCreated hands the view model,
 * that card and the fragment itself to renderMoneyCard, so the fragment's onMoneyCardAction
 * receives the selections. Each handled action first dispatches a Firebase analytics event and
 * then navigates using the card's cardId. Separately, any event the view model emits pops this
 * screen off the back stack, and every resume records a screen view.
 */
package com.alvora.tbapp.features.cards.moneycard.management

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.extensions.navigateFragmentSafely
import app.extensions.navigateWithAction
import app.moneycard4.MoneyCardViewModel
import cards.moneycard.ui.renderMoneyCard
import app.tracking.AnalyticsDispatcher
import analytics2.AnalyticsEvent
import analytics2.TrackerType
import by.kirich1409.viewbindingdelegate.viewBinding
import fragment.BaseFragment
import flows.LifecycleFlowCollector
import moneycard.management.ActionMoneyCardManagementFragmentToCancelMoneyCardBottomSheet as CancelCardAction
import moneycard.management.MoneyCardManagementContent
import moneycard.management.MoneyCardManagementFragmentArgs
import moneycard.management.ActionMoneyCardManagementFragmentToAddressCardDeliveryFragment as RequestCardAction
import moneycard2.MoneyCardActionCallback
import navigation.OtlNavGraphArgs as MoneyCardNavArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import com.alvora.tbapp.databinding.FragmentMoneyCardManagementBinding
import com.alvora.tbapp.features.cards.moneycard.models.MoneyCard
import com.alvora.tbapp.features.cards.moneycard.models.MoneyCardActionType

class MoneyCardManagementFragment : BaseFragment(R.layout.fragment_money_card_management), MoneyCardActionCallback {

    private val binding: FragmentMoneyCardManagementBinding by viewBinding(FragmentMoneyCardManagementBinding::bind)

    val navArgs: MoneyCardManagementFragmentArgs by navArgs()

    val viewModel: MoneyCardViewModel by viewModel()

    /**
     * Reads the navigation arguments only on first access and reuses that card afterwards, so it
     * must not be touched before the fragment's arguments are set.
     */
    val moneyCard: MoneyCard by lazy { navArgs.moneyCard }

    /**
     * Called back from the rendered card content with the picked action; every shown branch
     * dispatches its click event first and only then navigates with the card's cardId.
     */
    override fun onMoneyCardAction(item: MoneyCardActionType) {
        when (item) {
            MoneyCardActionType.LINK_A_CREDIT_CARD -> {
                AnalyticsDispatcher.dispatch(
                    AnalyticsEvent(
                        FirebaseEventName.HAS_CLICKED_LINK_CC_IN_CARD_MANAGEMENT.eventName,
                        TrackerType.FIREBASE_TRACKER_TYPE
                    )
                )
                // Opens the nested graph R.id.otl_nav_graph instead of a single action, passing
                // the card id and false through that graph's argument class.
                navigateFragmentSafely(
                    R.id.otl_nav_graph,
                    MoneyCardNavArgs(moneyCard.cardId, false).toBundle()
                )
            }
            MoneyCardActionType.CARD_LOST_OR_STOLEN -> {
                AnalyticsDispatcher.dispatch(
                    AnalyticsEvent(
                        FirebaseEventName.HAS_CLICKED_CARD_LOST_IN_CARD_MANAGEMENT.eventName,
                        TrackerType.FIREBASE_TRACKER_TYPE
                    )
                )
                // Lost or stolen and defective cards both go to the address card delivery
                // destination; only the RequestCardState passed along, STOLEN here and DEFECTED
                // below, tells them apart.
                navigateWithAction(RequestCardAction(moneyCard.cardId, RequestCardState.STOLEN), this)
            }
            MoneyCardActionType.CARD_DEFECTIVE -> {
                AnalyticsDispatcher.dispatch(
                    AnalyticsEvent(
                        FirebaseEventName.HAS_CLICKED_DEFECTIVE_CARD_IN_CARD_MANAGEMENT.eventName,
                        TrackerType.FIREBASE_TRACKER_TYPE
                    )
                )
                navigateWithAction(RequestCardAction(moneyCard.cardId, RequestCardState.DEFECTED), this)
            }
            MoneyCardActionType.CARD_CANCEL -> {
                AnalyticsDispatcher.dispatch(
                    AnalyticsEvent(
                        FirebaseEventName.HAS_CLICKED_CANCEL_CARD_IN_CARD_MANAGEMENT.eventName,
                        TrackerType.FIREBASE_TRACKER_TYPE
                    )
                )
                // Cancelling opens the cancel bottom sheet with the card id alone; no
                // RequestCardState is passed.
                navigateWithAction(CancelCardAction(moneyCard.cardId), this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the screen view is logged again each time
        // the fragment returns to the foreground.
        AnalyticsDispatcher.show(requireActivity(), FirebaseScreenId.CARD_MANAGEMENT_PAGE.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The this passed here is the fragment, acting as the MoneyCardActionCallback that
        // receives the card's actions.
        binding.composeView.setContent { renderMoneyCard(viewModel, moneyCard, this) }

        // Collects the view model's events while the view lifecycle is active
        LifecycleFlowCollector(viewLifecycleOwner, viewModel.events) {
            // The emitted value is ignored: any event from viewModel.events navigates up and
            // leaves this screen.
            findNavController().navigateUp()
        }
    }

    companion object
}
