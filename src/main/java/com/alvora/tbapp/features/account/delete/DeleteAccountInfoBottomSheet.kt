/*
 * Shows the delete-account bottom sheet as a Compose view and watches the delete flow's effects
 * while its view exists. The sheet builds its own ComposeView instead of inflating the layout it
 * passes up. Its content comes from DeleteAccountSheetLambda, and DeleteAccountEffectsObserver
 * reacts to effects. Both are given this sheet.
 */
package com.alvora.tbapp.features.account.delete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import app.account3.DeleteAccountEffectsObserver
import app.account3.DeleteAccountSheetLambda
import app.ui.bottomsheet.HeaderBottomSheetFragment
import com.alvora.tbapp.R
import deleteaccount.BaseViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import account.SharedAccountUpdateViewModel

class DeleteAccountInfoBottomSheet : HeaderBottomSheetFragment(
  layoutResource = R.layout.bottom_sheet_delete_account_compose,
  isWithComposeView = true
) {

  val viewModel by viewModel<BaseViewModel>()
  /**
   * Activity-scoped, so it is the instance that other activity-scoped requests in the same
   * activity receive.
   */
  internal val sharedViewModel by activityViewModel<SharedAccountUpdateViewModel>()
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return ComposeView(context = requireContext()).apply {
      // Disposes the composition when the view tree's lifecycle is destroyed, so it does not
      // outlive the sheet's view.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        // Calls the composable lambda directly with the current composer and zero change flags.
        DeleteAccountSheetLambda(this@DeleteAccountInfoBottomSheet).invoke(currentComposer, 0)
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Launched in the view lifecycle scope, so observing is cancelled when the view is destroyed.
    viewLifecycleOwner.lifecycleScope.launch {
      DeleteAccountEffectsObserver(this@DeleteAccountInfoBottomSheet).observeEffects()
    }
  }
}
