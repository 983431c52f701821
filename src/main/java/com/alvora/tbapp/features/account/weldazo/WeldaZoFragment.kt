/*
 * Hosts a Compose screen inside a layout-based fragment: once the view exists, it finds the
 * ComposeView in the inflated layout and renders WeldaZoContent with the Koin-provided view model.
 */
package com.alvora.tbapp.features.account.weldazo

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.alvora.tbapp.R
import config.ConfigProvider
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import weldazo.BaseWeldaZoViewModel
import state.WeldaZoContent

class WeldaZoFragment : Fragment(R.layout.fragment_qa_debug) {

    private val viewModel: BaseWeldaZoViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val config: Lazy<ConfigProvider> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            get()
        }

        // The non-null assertion makes a layout without this id throw a NullPointerException as
        // soon as the view is created.
        val composeView = view.findViewById<ComposeView>(R.id.qa_debug_compose_view)!!
        composeView.setContent {
            WeldaZoContent(viewModel)
        }
    }
}
