/*
 * Shows a Compose screen for a money card and turns the screen's three callbacks into navigation.
 * On view creation it selects the card named in the navigation arguments in the activity-scoped
 * MoneyCardViewModel, then passes itself to OtlFragmentContent. Submitting pops back, first
 * leaving a true result under OTL_FRAGMENT_RESULT_OK when the mobilePayments argument is set.
 * Cancelling opens the terms page in a web view, and dismissing goes to adding a credit card.
 */
package com.alvora.tbapp.features.cards.moneycard.otl

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.currentComposer
import androidx.navigation.fragment.navArgs
import app.creditcard.viewmodel.CreditCardViewModel2
import app.extensions.navigate
import extensions.setSavedStateValue
import localization.LocaleManager
import app.moneycard.limits.LimitationsListener
import app.moneycard4.MoneyCardViewModel
import app.otl.OtlFragmentArgs
import app.otl.OtlFragmentContent
import app.otl.OtlToAddCreditCardAction
import app.otl.OtlToWebViewAction
import by.kirich1409.viewbindingdelegate.viewBinding
import ralvolor.findNavController
import com.alvora.tbapp.R
import com.alvora.tbapp.features.cards.creditcard.models.AddCreditCardSource
import fragment.BaseFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class OTLFragment : BaseFragment(R.layout.fragment_otl), LimitationsListener {

	companion object {
		/**
		 * Built once, when the companion is first used, so the language part reflects the locale
		 * at that moment and not later changes.
		 */
		private val termsUrl = "https://www.meal-orders.example/next/${LocaleManager.getNormalizedLanguage()}" +
			"/over-the-limit-terms?hideHeader=true&embedded=true"
	}

	private val binding by viewBinding(OTLFragmentBindingFactory())
	val otlViewModel: CreditCardViewModel2 by activityViewModel()
	val termsViewModel: MoneyCardViewModel by activityViewModel()
	val args: OtlFragmentArgs by navArgs()

	override fun onSubmit() {
		if (args.mobilePayments) {
			setSavedStateValue("OTL_FRAGMENT_RESULT_OK", true)
			findNavController().popBackStack()
		} else {
			findNavController().popBackStack()
		}
	}

	override fun onCancel() {
		navigate(OtlToWebViewAction(termsUrl), this)
	}

	override fun onDismiss() {
		navigate(OtlToAddCreditCardAction(AddCreditCardSource.OTL.sourceName), this)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		termsViewModel.selectCard(args.moneyCardId)
		binding.root.setContent {
			OtlFragmentContent(this@OTLFragment).invoke(currentComposer, 0)
		}
	}
}
