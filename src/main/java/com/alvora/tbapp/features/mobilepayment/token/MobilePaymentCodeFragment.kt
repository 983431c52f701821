/*
 * Shows the payment code screen for one restaurant by composing MobilePaymentCodeContent into the
 * fragment's root view. The restaurant id comes from the navigation arguments and is handed to a
 * Koin MobilePaymentViewModel on every resume.
 */
package com.alvora.tbapp.features.mobilepayment.token

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alvora.tbapp.R
import com.alvora.tbapp.databinding.FragmentMobilePaymentCodeBinding
import fragment.BaseFragment
import mobilepayment.MobilePaymentCodeContent
import mobilepayment.MobilePaymentCodeFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import paymentcode.MobilePaymentViewModel

internal class MobilePaymentCodeFragment : BaseFragment(R.layout.fragment_mobile_payment_code) {

    private val binding by viewBinding(FragmentMobilePaymentCodeBinding::bind)

    private val navArgs by navArgs<MobilePaymentCodeFragmentArgs>()
    private val viewModel: MobilePaymentViewModel by viewModel<MobilePaymentViewModel>()

    override fun onResume() {
        super.onResume()
        // Runs on each return to the foreground, so the view model receives the id again after the
        // screen was paused.
        viewModel.setRestaurantId(navArgs.resId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.setContent {
            MobilePaymentCodeContent(fragment = this)
        }
    }
}
