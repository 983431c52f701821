/*
 * Asks the user to confirm cancelling a money card in a bottom sheet. Decline closes the sheet by
 * navigating up. Submit logs an analytics event and asks the activity-scoped MoneyCardViewModel to
 * update the card named in the navigation arguments, using the typed comment as the note. The
 * sheet does not handle the result of that call directly. Instead, it observes the view model's
 * card state with CancelMoneyCardResultObserver, which receives the sheet itself.
 */
package com.alvora.tbapp.features.cards.moneycard.management

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import androidx.navigation.fragment.navArgs
import app.tracking.AnalyticsDispatcher
import analytics2.AnalyticsEvent
import analytics2.TrackerType
import app.moneycard4.MoneyCardViewModel
import clicks.SafeClickListener
import moneycard.management.CancelMoneyCardBottomSheetArgs
import moneycard.management.CancelMoneyCardResultObserver
import app.ui.bottomsheet.HeaderBottomSheetFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import com.alvora.tbapp.databinding.BottomSheetCancelCardBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class CancelMoneyCardBottomSheet : HeaderBottomSheetFragment(R.layout.bottom_sheet_cancel_card) {

    /**
     * Internal rather than private, so other code in the module can reach the sheet's views.
     */
    internal val binding by viewBinding(BottomSheetCancelCardBinding::bind)

    private val navArgs by navArgs<CancelMoneyCardBottomSheetArgs>()

    private val viewModel by activityViewModel<MoneyCardViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            cancelCardSheetDeclineButton.setOnClickListener(object : SafeClickListener() {
                override fun onSafeClick(clickedView: View) {
                    // The sheet is a navigation destination, so navigating up pops it from the
                    // back stack.
                    findNavController(this@CancelMoneyCardBottomSheet).navigateUp()
                }
            })
            cancelCardSheetSubmitButton.setOnClickListener(object : SafeClickListener() {
                override fun onSafeClick(clickedView: View) {
                    // The event is logged on every submit, before the update starts, whether or
                    // not the update later succeeds.
                    AnalyticsDispatcher.track(
                        AnalyticsEvent(
                            FirebaseEventName.HAS_SUBMIT_CANCEL_CARD_IN_CARD_MANAGEMENT.eventName,
                            arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
                        )
                    )

                    // The comment is passed exactly as typed, which may be an empty string.
                    viewModel.updateCard(
                        cardId = navArgs.cardId,
                        note = cancelCardSheetCommentInput.text.toString()
                    )
                }
            })
        }

        // The observer is tied to the view lifecycle, so it is removed when the sheet's view is
        // destroyed. Because the view model is activity-scoped, LiveData delivers any state it
        // already holds as soon as observation starts.
        viewModel.getCardState().observe(viewLifecycleOwner, CancelMoneyCardResultObserver(this))
    }
}
