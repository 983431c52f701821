/*
 * Shows a bottom sheet whose view holds a Compose tree that renders ThreeDsFlowContent. The
 * fragment passes itself to that content, which lets the content read the navigation args and the
 * checkout view model exposed on this class.
 */
package com.alvora.tbapp.features.order.pre.checkout.views

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.ui.bottomsheet.HeaderBottomSheetFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.checkout.viewmodel.CheckoutStateViewModel
import com.alvora.tbapp.R
import com.alvora.tbapp.databinding.FragmentThreeDsFlowBottomSheetBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import checkout.navigation.ThreeDsFlowBottomSheetArgs
import checkout.navigation.ThreeDsFlowContent

internal class ThreeDsFlowBottomSheet : HeaderBottomSheetFragment(R.layout.fragment_three_ds_flow_bottom_sheet) {
    private val binding: FragmentThreeDsFlowBottomSheetBinding by viewBinding(FragmentThreeDsFlowBottomSheetBinding::bind)
    internal val args: ThreeDsFlowBottomSheetArgs by navArgs()
    /**
     * Scoped to the hosting activity, so this sheet shares one CheckoutStateViewModel instance
     * with other screens in that activity.
     */
    internal val viewModel: CheckoutStateViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Content is set only after super.onViewCreated, while the view binding is valid.
        binding.threeDsBsComposeView.setContent {
            ThreeDsFlowContent(parentFragment = this)
        }
    }
}
