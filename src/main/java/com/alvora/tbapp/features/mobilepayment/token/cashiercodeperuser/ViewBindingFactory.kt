/*
 * Builds the fragment's view binding from its current view; requireView() throws if the view has
 * not been created yet.
 */
package com.alvora.tbapp.features.mobilepayment.token.cashiercodeperuser

import androidx.fragment.app.Fragment
import com.alvora.tbapp.databinding.FragmentGalnoRaPerUserBinding

class ViewBindingFactory : (Fragment) -> FragmentGalnoRaPerUserBinding {
  override fun invoke(fragment: Fragment): FragmentGalnoRaPerUserBinding =
    FragmentGalnoRaPerUserBinding.bind(fragment.requireView())
}
