/*
 * Shows a voucher transaction that arrives through navigation arguments. It renders the screen
 * with Compose inside the fragment's root view and pops the back stack when the composable's back
 * callback fires. A screen view event is sent on every resume.
 */
package com.alvora.tbapp.features.billing.voucher

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import com.alvora.tbapp.databinding.FragmentVoucherInfoBinding
import fragment.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.tracking.AnalyticsDispatcher
import billing.voucher.VoucherInfoFragmentArgs
import voucher.VoucherInfoUi
import androidx.navigation.fragment.findNavController
import billing.voucher.VoucherInfoViewModel

class VoucherInfoFragment : BaseFragment(R.layout.fragment_voucher_info) {

    private val args: VoucherInfoFragmentArgs by navArgs()

    private val viewModel: VoucherInfoViewModel by viewModel()
    private val binding by viewBinding(FragmentVoucherInfoBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This call sits in onCreate rather than onViewCreated, so the barcode is requested once
        // per fragment instance and not again each time the view is rebuilt on return from the
        // back stack.
        viewModel.fetchOrderBarcode(args.transaction)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsDispatcher.show(requireActivity(), FirebaseScreenId.TRANSACTION_PAGE.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.setContent {
            VoucherInfoUi(args, viewModel) { findNavController().popBackStack() }
        }
    }

}
