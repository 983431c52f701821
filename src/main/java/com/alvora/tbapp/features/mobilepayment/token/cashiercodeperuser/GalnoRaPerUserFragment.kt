/*
 * Hosts a Compose screen in a fragment, handing the route a view model from Koin once the view
 * exists.
 */
package com.alvora.tbapp.features.mobilepayment.token.cashiercodeperuser

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import app.galnora.MobilePaymentAnalyticsViewModel
import com.alvora.tbapp.R
import com.alvora.tbapp.databinding.FragmentGalnoRaPerUserBinding
import fragment.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class GalnoRaPerUserFragment :
  BaseFragment(R.layout.fragment_cashier_code_per_user) {

  /**
   * Resolved on first read through requireView(), so reading it before the view exists throws;
   * onViewCreated is the earliest safe point.
   */
  private val binding: FragmentGalnoRaPerUserBinding by viewBinding(ViewBindingFactory())
  private val viewModel: MobilePaymentAnalyticsViewModel by viewModel()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.root.setContent {
      GalnoRaPerUserRoute(
        viewModel,
      )
    }
  }
}
