/*
 * Shows the money card delivery address screen as Compose content in the binding's root view. The
 * fragment passes itself as the MoneyCardIndexCallback, along with the navigation arguments and
 * two view models. Both view models are scoped to the activity, so other fragments of that
 * activity share their state. When the callback fires, the activity finishes with a success
 * result.
 */
package com.alvora.tbapp.features.cards.moneycard.management

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.location.addresses2.AddressesListViewModel
import moneycard2.MoneyCardIndexCallback
import app.moneycard4.MoneyCardViewModel
import moneycard.management.AddressCardDeliveryFragmentArgs
import fragment.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alvora.tbapp.R
import com.alvora.tbapp.databinding.FragmentAddressCardDeliveryBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class AddressCardDeliveryFragment :
    BaseFragment(R.layout.fragment_address_card_delivery),
    MoneyCardIndexCallback {

    private val binding by viewBinding(FragmentAddressCardDeliveryBinding::bind)

    private val navArgs by navArgs<AddressCardDeliveryFragmentArgs>()

    private val cardViewModel by activityViewModel<MoneyCardViewModel>()
    private val deliveryViewModel by activityViewModel<AddressesListViewModel>()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs after super.onViewCreated, so the binding can be bound to the created view.
        binding.root.setContent({
            AddressDeliveryContent(this, deliveryViewModel, cardViewModel, navArgs)
        })
    }

    /**
     * Finishes the host activity with a success result carrying the text of the given string resource.
     */
    override fun onIndexSelected(index: Int) {
        val returnIntent = Intent().apply {
            // The index is used as a string resource id. If it is not a string resource, getString
            // throws Resources.NotFoundException.
            putExtra("message", getString(index))
        }
        // The "message" extra matches the key used by the activation flow's FinishWithSuccess.
        activity?.setResult(Activity.RESULT_OK, returnIntent)
        activity?.finish()
    }
}
