/*
 * Binds FragmentMoenyCardListBinding to the fragment's current view for the viewBinding delegate;
 * requireView throws if the fragment has no view.
 */
package com.alvora.tbapp.features.cards.moneycard.selection

import androidx.fragment.app.Fragment
import com.alvora.tbapp.databinding.FragmentMoenyCardListBinding

internal class MoneyCardSelectionBindingFactory : (Fragment) -> FragmentMoenyCardListBinding {
	override fun invoke(fragment: Fragment): FragmentMoenyCardListBinding {
		return FragmentMoenyCardListBinding.bind(fragment.requireView())
	}
}
