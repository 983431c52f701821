/*
 * Hosts the account screen: Compose draws the menu from the activity-scoped AccountViewModelBase,
 * while the fragment reacts to that model's side channels. Navigation events go to
 * NavigationEventCollector, the published URL is cached in tableForTwoUrl, error states show a
 * snackbar and may be reported, and the profile model's navigator goes to IntercomPresenter. Menu
 * taps come back through onAction to the view model. Two result launchers route activity results
 * to DiscoverResultCallback and CashierResultCallback, both given this fragment.
 */
package com.alvora.tbapp.features.account

import account.ui.CreateAccountFragmentUi
import app.account.AccountViewModelBase
import app.flowstate.UiState
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import com.alvora.tbapp.databinding.FragmentAccountBinding
import app.drawer.DrawerItem
import app.extensions.getCachedColor
import app.extensions.setStatusBarColor2
import flows.LifecycleFlowCollector
import fragment.BaseFragment
import account.ui.ActionHandler2
import app.lifecycle.CrashReporter
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.account.results.CashierResultCallback
import app.account.results.DiscoverResultCallback
import app.account.results.IntercomPresenter
import app.account.results.NavigationEventCollector
import account.SharedAccountUpdateViewModel
import app.tracking.AnalyticsDispatcher
import com.alvora.network.models.ErrorResponse

class AccountFragment : BaseFragment(R.layout.fragment_account), ActionHandler2 {

  private val binding: FragmentAccountBinding by viewBinding(
    FragmentAccountBinding::bind
  )

  /**
   * Passed as context to every crash report sent from onUpdateAccountError.
   */
  private var lastMessage: String? = null
  /** The table-for-two page of the signed-in user, as the view model last published it. */
  internal var tableForTwoUrl: String? = null
  /**
   * Activity-scoped, so other fragments in the same activity get this same instance and its state.
   */
  internal val accountViewModel: AccountViewModelBase by activityViewModel<AccountViewModelBase>()
  internal val profileViewModel: SharedAccountUpdateViewModel by viewModel<SharedAccountUpdateViewModel>()

  /**
   * Registered as property initializers, so registration happens while the fragment is being
   * built, before it starts, as the result API requires.
   */
  internal val intentLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DiscoverResultCallback(this))
  internal val secondIntentLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CashierResultCallback(this))

  override fun onAction(action: DrawerItem) {
    accountViewModel.onItemSelected(action)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStatusBarColor2(getCachedColor(R.color.white))
  }

  override fun onResume() {
    super.onResume()
    val firebaseScreenId = FirebaseScreenId.MY_ACCOUNT.id
    AnalyticsDispatcher.show(requireActivity(), firebaseScreenId)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Runs on each view creation, so every rebuilt view asks the model to dispatch again.
    accountViewModel.dispatch()
    binding.composeView.setContent { CreateAccountFragmentUi(accountViewModel, this) }

    // Collectors are tied to viewLifecycleOwner, so they stop when the view is destroyed and start
    // again with a new view.
    LifecycleFlowCollector(viewLifecycleOwner, accountViewModel.getEvents(), NavigationEventCollector(this))

    accountViewModel.data.observe(viewLifecycleOwner) { url -> tableForTwoUrl = url }
    // Only errors of the menu state need handling here; the list itself shows the other states.
    LifecycleFlowCollector(viewLifecycleOwner, accountViewModel.getState()) { state ->
      if (state is UiState.Error) onUpdateAccountError(state, requireView())
    }

    LifecycleFlowCollector(viewLifecycleOwner, profileViewModel.navigator, IntercomPresenter())
  }

  private fun onUpdateAccountError(state: UiState.Error<*>, v: View) {
    // A null message shows an empty snackbar rather than failing.
    Snackbar.make(
      v,
      state.error.message.orEmpty(),
      Snackbar.LENGTH_SHORT
    ).show()
    // For example, a code of "tba403" becomes "403", which is 403, so nothing is reported, while
    // "tba500" is reported. A non-ErrorResponse error or a non-numeric code yields null, which is
    // not 403, so it is reported too.
    state.error.let { error ->
      // 403 errors are not reported;
      // since the ErrorResponse code starts with tba we need to remove the first 3 chars
      if ((error as? ErrorResponse)?.code?.drop(3)?.toIntOrNull() != 403) {
        CrashReporter.report(lastMessage, error)
      }
    }
  }

  companion object
}
