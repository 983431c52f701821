/*
 * Shows the account-update success screen through Compose. It holds one view model shared across
 * the host activity and another scoped to this fragment, and it closes the whole activity on back.
 */
package com.alvora.tbapp.features.activation.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.navArgs
import account.SharedAccountUpdateViewModel
import app.activation.success.AccountUpdateSuccessFragmentArgs
import com.alvora.tbapp.R
import features.activation.success.SuccessViewModelBase
import fragment.BaseFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountUpdateSuccessFragment :
    BaseFragment(R.layout.fragment_account_update_success_compose) {

    private val navArgs by navArgs<AccountUpdateSuccessFragmentArgs>()
    /**
     * Resolved from the activity scope, so it is the same instance any other fragment in this
     * activity gets through activityViewModel.
     */
    private val accountUpdateViewModel: SharedAccountUpdateViewModel by activityViewModel()
    /**
     * Fragment-scoped, so its state is dropped when this fragment is finally destroyed.
     */
    private val successViewModel: SuccessViewModelBase by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Dispose the Composition when viewLifecycleOwner is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                PlatformViewRenderer(fragment = this@AccountUpdateSuccessFragment)
            }
        }
    }

    /**
     * Back finishes the host activity instead of returning to the password form. It still returns
     * true when the fragment is detached and finish is skipped.
     */
    override fun handlesBackPress(): Boolean {
        activity?.finish()
        return true
    }
}
