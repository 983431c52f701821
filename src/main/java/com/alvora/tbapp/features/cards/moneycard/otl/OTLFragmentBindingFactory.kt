/*
 * Binds FragmentOtlBinding to the fragment's current view; requireView throws if the fragment has
 * no view yet.
 */
package com.alvora.tbapp.features.cards.moneycard.otl

import androidx.fragment.app.Fragment
import com.alvora.tbapp.databinding.FragmentOtlBinding

internal class OTLFragmentBindingFactory : (Fragment) -> FragmentOtlBinding {
	override fun invoke(fragment: Fragment): FragmentOtlBinding {
		return FragmentOtlBinding.bind(fragment.requireView())
	}
}
