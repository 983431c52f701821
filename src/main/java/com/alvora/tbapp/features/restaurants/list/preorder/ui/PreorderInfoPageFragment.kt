/*
 * Shows the preorder info page as Compose content placed inside the fragment's XML layout. A
 * private factory builds the view binding by finding the ComposeView by its ID. onViewCreated
 * fills that view with the ScreenContent composable. The navigation arguments are parsed from the
 * fragment's bundle only on first access.
 */
package com.alvora.tbapp.features.restaurants.list.preorder.ui

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgsLazy
import app.preorder.PreorderInfoPageFragmentArgs
import app.preorder.ScreenContent
import androidx.compose.runtime.currentComposer
import com.alvora.tbapp.R
import com.alvora.tbapp.databinding.FragmentPreorderInfoPageLayoutBinding
import fragment.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.viewbinding.ViewBindings

class PreorderInfoPageFragment : BaseFragment(R.layout.fragment_preorder_info_page_layout) {

    private val binding by viewBinding(BindingFactory())
    /**
     * Parsed from the arguments bundle on first access, so a fragment created without arguments
     * fails only when args is first read, with an IllegalStateException naming the fragment.
     */
    val args by NavArgsLazy(PreorderInfoPageFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.composeView.setContent {
            // ScreenContent is built with the fragment and 0, then invoked directly with the
            // current composer.
            ScreenContent(this, 0).invoke(currentComposer, 0)
        }
    }

    private class BindingFactory : (Fragment) -> FragmentPreorderInfoPageLayoutBinding {
        /**
         * Runs when the binding is first accessed, which needs the view to exist, because
         * requireView throws before onCreateView returns or after the view is destroyed.
         */
        override fun invoke(fragment: Fragment): FragmentPreorderInfoPageLayoutBinding {
            val view = fragment.requireView()
            // A layout without the compose view fails here with the resource name of the missing
            // ID, instead of failing later.
            val composeView = ViewBindings.findChildViewById<ComposeView>(view, R.id.preorder_info_page_fragment_compose_view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.preorder_info_page_fragment_compose_view)}")
            // The layout root is expected to be a ConstraintLayout
            view as ConstraintLayout
            return FragmentPreorderInfoPageLayoutBinding(composeView)
        }
    }
}
