/*
 * Hosts the money card activation screen as Compose content inside a fragment. On first
 * composition it starts two coroutines. One collects view model effects through collectEffects.
 * The other sends SetInitialState built from the navigation arguments, so the effects that follow
 * from it are handled here. The view model comes from Koin, and the screen's back action goes
 * through the activity's back dispatcher.
 */
package com.alvora.tbapp.features.cards.moneycard.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import moneycard.MoneyCardAction
import app.ui.screen.CardActivationRoute
import app.activation.ActivateMoneyCardFragmentArgs
import app.moneycard.activation.ActivateMoneyCardBaseViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActivateMoneyCardFragment : Fragment() {

    internal val viewModel by viewModel<ActivateMoneyCardBaseViewModel>()

    private val navArgs by navArgs<ActivateMoneyCardFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, which
            // also cancels the LaunchedEffect coroutines started below.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ActivateMoneyCardContent()
            }
        }
    }

    @Composable
    fun ActivateMoneyCardContent() {
        // The Unit key runs this block once when the content enters composition, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            // Collecting never returns while active, so the initial state must be sent from a
            // separate child coroutine rather than after this call.
            launch {
                collectEffects()
            }
            launch {
                setInitialState()
            }
        }

        CardActivationRoute(
            viewModel = viewModel,
            onBackClick = { requireActivity().onBackPressedDispatcher.onBackPressed() }
        )
    }

    private suspend fun setInitialState() {
        viewModel.handleIntent(
            MoneyCardAction.SetInitialState(
                userActivationProcess = navArgs.userActivation,
                updatePasswordNeeded = navArgs.updatePasswordNeeded,
                cardType = navArgs.cardType,
                source = navArgs.source
            )
        )
    }
}
