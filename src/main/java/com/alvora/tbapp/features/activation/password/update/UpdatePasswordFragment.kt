/*
 * Hosts the password-update screen as a Compose view, hands the navigation arguments to a
 * Koin-provided view model, and routes that view model's effects to UpdateStateCollector while the
 * view is at least STARTED. Status and navigation bars are set to white in onCreate, before any
 * view exists.
 */
package com.alvora.tbapp.features.activation.password.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import app.extensions.getCachedColor
import app.extensions.setNavigationBarColor2
import app.extensions.setStatusBarColor2
import app.password.UpdatePasswordFragmentArgs
import com.alvora.tbapp.R
import fragment.BaseFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import password.update.viewmodel.BaseUpdatePasswordViewModel

class UpdatePasswordFragment :
    BaseFragment(R.layout.fragment_update_password) {

    /**
     * Scoped to this fragment, so a new instance is created for each fragment instance that is not
     * being restored.
     */
    private val passwordViewModel: BaseUpdatePasswordViewModel by viewModel()
    private val navArgs by navArgs<UpdatePasswordFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor2(getCachedColor(R.color.white))
        setNavigationBarColor2(getCachedColor(R.color.white))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Dispose the Composition when viewLifecycleOwner is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                // The renderer receives the fragment itself rather than the view model.
                PlatformViewRenderer(fragment = this@UpdatePasswordFragment)
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Both navigation arguments reach the view model before effect collection begins, so any
        // effect the view model emits can already rely on them.
        passwordViewModel.setPassword(navArgs.sessionId)
        passwordViewModel.setToken(navArgs.source)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts with a new
            // collector on return, so snackbars and navigation never run against a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                passwordViewModel.effects.collect(UpdateStateCollector(this@UpdatePasswordFragment))
            }
        }
    }
}
