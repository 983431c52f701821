/*
 * Shows the user's credit cards by rendering CreditCardContent with Compose inside the fragment
 * layout. The view model is scoped to the activity, so fragments of that activity that ask for the
 * same type share its state. Cards are refreshed each time the view is created, before the content
 * is set, and a screen view is sent on each resume.
 */
package com.alvora.tbapp.features.cards.creditcard

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import com.alvora.tbapp.databinding.FragmentCardSelectionBinding
import creditcard.CreditCardContent
import fragment.BaseFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.tracking.AnalyticsDispatcher
import app.creditcard.viewmodel.CreditCardViewModel
import androidx.compose.runtime.currentComposer

class CreditCardFragment : BaseFragment(R.layout.fragment_card_selection) {

    val viewModel: CreditCardViewModel by activityViewModel()
    private val binding by viewBinding(FragmentCardSelectionBinding::bind)

    override fun onResume() {
        super.onResume()
        AnalyticsDispatcher.show(requireActivity(), FirebaseScreenId.CREDIT_CARDS_PAGE.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.refreshCards()

        binding.creditCardFragmentCompose.setContent {
            CreditCardContent(this@CreditCardFragment).invoke(currentComposer, 0)
        }
    }

}
