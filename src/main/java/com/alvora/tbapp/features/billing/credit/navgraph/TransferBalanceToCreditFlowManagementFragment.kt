/*
 * Hosts the transfer-balance flow as Compose content inside a fragment and passes the fragment
 * itself into that content. The typed navigation arguments are parsed lazily from the argument
 * bundle through navArgs. Dismissing pops this fragment off the navigation back stack, so the flow
 * is left in one step.
 */
package com.alvora.tbapp.features.billing.credit.navgraph

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import app.jalbelio.TransferBalanceArgs
import app.jalbelio.TransferBalanceContent
import com.alvora.tbapp.R
import com.alvora.tbapp.databinding.FragmentTransferBalanceToCreditFlowManagmentBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import fragment.BaseFragment

class TransferBalanceToCreditFlowManagementFragment : BaseFragment(R.layout.fragment_transfer_balance_to_credit_flow_managment) {

    private val binding by viewBinding(TransferBindingFactory())

    @JvmField val navArgs = NavArgsLazy(TransferBalanceArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * Binds the already inflated layout view, so the binding can be used only once the view
     * exists, as in onViewCreated.
     */
    class TransferBindingFactory : (Fragment) -> FragmentTransferBalanceToCreditFlowManagmentBinding {
        override fun invoke(fragment: Fragment): FragmentTransferBalanceToCreditFlowManagmentBinding {
            return FragmentTransferBalanceToCreditFlowManagmentBinding.bind(fragment.requireView())
        }
    }

    /** Done on the result leaves the whole flow (a back press would only step back inside it). */
    override fun dismiss() {
        findNavController().popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.setContent {
            TransferBalanceContent(this).invoke(currentComposer, 0)
        }
    }
}
