package com.alvora.tbapp.features.cards.moneycard.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.activation.ActivateMoneyCardAction
import app.activation.ActivateMoneyCardFragmentArgs
import app.moneycard.activation.ActivateMoneyCardBaseViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActivateMoneyCardFragment : Fragment() {

    internal val viewModel by viewModel<ActivateMoneyCardBaseViewModel>()

    private val navArgs by navArgs<ActivateMoneyCardFragmentArgs>()

    /**
     * Null when the fragment has no arguments at all, and false when the bundle lacks the key. The
     * nullable value is passed as is to SetInitialState.
     */
    private val isCardBlocked by lazy {
        arguments?.getBoolean(BundleArgs.IS_CARD_BLOCKED, false)
    }

    private val isVirtualCard by lazy {
        arguments?.getBoolean(BundleArgs.IS_VIRTUAL_CARD, false)
    }

    /**
     * Null when the fragment has no arguments or the key is absent.
     */
    private val cardNumber by lazy { arguments?.getString(BundleArgs.CARD_NUMBER) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition lives as long as the fragment's view lifecycle, not the window
            // attachment, so it is torn down with the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ActivateMoneyCardContent()
            }
        }
    }

    @Composable
    fun ActivateMoneyCardContent() {
        with(viewModel) {
            GaleTheme {
                val uiState by uiStates.collectAsState()

                val showAccountUpdate by accountUpdateVisibility.collectAsState()

                // The Unit key runs this block once per composition, so a recreated view sends
                // SetInitialState again. The two launches are separate so the initial state is not
                // held up by effect collection, which suspends until the flow completes.
                LaunchedEffect(Unit) {
                    launch {
                        collectEffects()
                    }
                    launch {
                        setInitialState()
                    }
                }

                ActivateMoneyCardScreen(
                    uiState = uiState,
                    callbacksForScreen = rememberActivateMoneyCardContentCallbacks(),
                    showAccountUpdateSection = showAccountUpdate
                )
            }
        }
    }

    private suspend fun setInitialState() {
        viewModel.handleIntent(
            ActivateMoneyCardAction.SetInitialState(
                isBlocked = isCardBlocked,
                isVirtual = isVirtualCard,
                cardNumber = cardNumber,
                source = navArgs.source
            )
        )
    }
}
