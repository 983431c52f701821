/*
 * Shows the existing-payments screen by hosting ExistingPaymentsContent in the fragment's layout
 * root, with the fragment itself passed in as the callbacks. In onCreate the Koin-resolved view
 * model is told once that the screen was created. The navigation argument isGooglePlayAvailable is
 * forwarded as isGooglePayAvailable. When the content calls onDismiss, the fragment navigates to
 * the add-credit-card flow tagged with the checkout source.
 */
package com.alvora.tbapp.features.payments.existing.views

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alvora.tbapp.R
import app.extensions.navigate
import com.alvora.tbapp.databinding.FragmentExistingPaymentsBinding
import com.alvora.tbapp.features.cards.creditcard.models.AddCreditCardSource
import payments.existing.ActionExistingPaymentsToAddCreditCard
import payments.existing.ExistingPaymentsCallbacks
import com.alvora.tbapp.features.payments.existing.ExistingPaymentsContent
import payments.existing.ExistingPaymentsFragmentArgs
import payments.existing.viewmodels.ExistingPaymentsViewModelBase
import fragment.BaseFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ExistingPaymentsFragment : BaseFragment(R.layout.fragment_existing_payments), ExistingPaymentsCallbacks {
  /**
   * The factory binds from requireView(), so binding may only be read once the view exists, as in
   * onViewCreated.
   */
  private val binding by viewBinding(ExistingPaymentsFragmentBindingFactory())

  /**
   * LAZY NONE skips synchronization, so the first access must come from a single thread; onCreate
   * makes that first access.
   */
  private val viewModelLazy: Lazy<ExistingPaymentsViewModelBase> = lazy(LazyThreadSafetyMode.NONE) {
    getViewModel<ExistingPaymentsViewModelBase>()
  }

  private val args by navArgs<ExistingPaymentsFragmentArgs>()

  /**
   * Dismissal leads to adding a card, with CHECKOUT's sourceName passed so the next screen knows
   * where it was opened from.
   */
  override fun onDismiss() {
    navigate(
      ActionExistingPaymentsToAddCreditCard(
          AddCreditCardSource.CHECKOUT.sourceName,
      ),
      this,
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    viewModelLazy.value.onExistingPaymentsCreated()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.root.setContent {
      ExistingPaymentsContent(this, isGooglePayAvailable = args.isGooglePlayAvailable)
    }
  }

  class ExistingPaymentsFragmentBindingFactory : (Fragment) -> FragmentExistingPaymentsBinding {
    /**
     * requireView() throws IllegalStateException if this runs before onCreateView has returned a
     * view.
     */
    override fun invoke(fragment: Fragment) = FragmentExistingPaymentsBinding.bind(fragment.requireView())
  }
}
