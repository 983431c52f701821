/*
 * Shows benefits as Compose content inside a fragment. It requests the web-view variant of the
 * benefits load, and hands itself to the BenefitsContent composable, which renders into the
 * layout's ComposeView.
 */
package com.alvora.tbapp.features.benefits

import android.os.Bundle
import android.view.View
import benefits.BenefitsViewModelBase
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alvora.tbapp.R
import com.alvora.tbapp.databinding.FragmentBenefitsWebViewBinding
import fragment.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import webview.BenefitsContent

class BenefitsWebViewFragment : BaseFragment(R.layout.fragment_benefits_web_view) {
    private val binding by viewBinding(FragmentBenefitsWebViewBinding::bind)
    /**
     * Obtained through Koin's fragment-scoped viewModel delegate, unlike the plain injection used
     * by the native benefits screen.
     */
    internal val viewModel by viewModel<BenefitsViewModelBase>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.loadBenefits(displayBenefitsWebView = true)

        with(binding) {
            composeView.setContent {
                BenefitsContent(fragment = this@BenefitsWebViewFragment)
            }
        }
    }
}
