/*
 * Shows the dine-in search screen inside a Compose view. When the view is created, it reads a
 * dine-in flag from the hosting activity's extras and sends it to the search view model as a
 * toggle intent. Only then does it set the Compose content. Going back finishes the whole
 * activity.
 */
package com.alvora.tbapp.features.search_dine_in_experience

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.preorder.ScreenContent
import androidx.compose.runtime.currentComposer
import app.search.dineinexperience.SearchViewModelBase
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alvora.tbapp.R
import com.alvora.tbapp.databinding.FragmentSearchDineInExperienceBinding
import fragment.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import search.dinein.SearchDineInExperienceFragmentArgs
import app.search.dineinexperience.contract.SearchIntent
import navigation.BackNavigator

class SearchDineInExperienceFragment : BaseFragment(R.layout.fragment_search_dine_in_experience), BackNavigator {
    private val binding by viewBinding(ComposeViewBinder())
    val viewModel by viewModel<SearchViewModelBase>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is false when there is no activity, intent or extras. The class loader is set
        // on the bundle before any key is read from it.
        val shouldRouteToMain = activity?.intent?.extras?.let { extras ->
            extras.classLoader = SearchDineInExperienceFragmentArgs::class.java.classLoader
            extras.containsKey("isFromDineIn") && extras.getBoolean("isFromDineIn")
        } ?: false

        // This is sent before setContent on every view creation, including after recreation.
        viewModel.onIntent(
            intent = SearchIntent.DineInToggled(
                isDineIn = shouldRouteToMain,
            ),
        )

        // ScreenContent receives this fragment and the value 1, and its composable is invoked
        // directly with the current composer.
        binding.composeView.setContent {
            ScreenContent(this, 1).invoke(currentComposer, 0)
        }
    }

    /** The screen's back arrow closes the search. */
    override fun navigateBack() {
        activity?.finish()
    }

    /**
     * Builds the binding from the fragment's root view, which must be a ComposeView. Any other
     * root type makes the cast throw a ClassCastException.
     */
    private class ComposeViewBinder : (Fragment) -> FragmentSearchDineInExperienceBinding {
        override fun invoke(fragment: Fragment): FragmentSearchDineInExperienceBinding =
            FragmentSearchDineInExperienceBinding(fragment.requireView() as ComposeView)
    }
}
