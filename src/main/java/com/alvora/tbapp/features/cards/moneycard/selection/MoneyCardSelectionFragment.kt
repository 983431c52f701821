/*
 * Lists the money cards passed in as navigation arguments and routes a tapped card by its
 * activation state. The fragment passes itself to MoneyCardList as the MoneyCardSelectionView, so
 * taps come back through onMoneyCardSelected.
 */
package com.alvora.tbapp.features.cards.moneycard.selection

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.activation.ActivateMoneyCardFragmentArgs
import app.extensions.navigate
import app.extensions.navigateFragmentSafely
import app.moneycard2.MoneyCardList
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alvora.tbapp.R
import com.alvora.tbapp.features.cards.moneycard.models.MoneyCard
import com.alvora.tbapp.features.cards.moneycard.models.MoneyCardType
import com.alvora.tbapp.features.registration.models.RegistrationSource
import fragment.BaseFragment
import moneycard.selection.ActionMoneyCardSelectionFragmentToMoneyCardManagementFragment as MoneyCardSelectedAction
import moneycard.selection.MoneyCardSelectionContent
import moneycard.selection.MoneyCardSelectionFragmentArgs
import moneycard.selection.MoneyCardSelectionView

class MoneyCardSelectionFragment : BaseFragment(R.layout.fragment_moeny_card_list), MoneyCardSelectionView {

	private val binding by viewBinding(MoneyCardSelectionBindingFactory())
	val selectionViewModel: MoneyCardSelectionFragmentArgs by navArgs()

	override fun onMoneyCardSelected(moneyCard: MoneyCard) {
		// An activated card opens its management screen with the card itself. Any other card
		// starts the activation graph with fixed arguments that do not include the tapped card.
		if (moneyCard.activated) {
			navigate(MoneyCardSelectedAction(moneyCard), this)
		} else {
			navigateFragmentSafely(
				to = R.id.activate_money_card_nav_graph,
				args = ActivateMoneyCardFragmentArgs(
					userActivation = false,
					updatePasswordNeeded = false,
					source = RegistrationSource.SIDE_MENU.displayName,
					cardType = MoneyCardType.DEFAULT.type
				).toBundle()
			)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.root.setContent {
			// asList wraps the argument array as a read-only List view without copying it.
			MoneyCardList(selectionViewModel.moneyCards.asList(), this)
		}
	}
}
