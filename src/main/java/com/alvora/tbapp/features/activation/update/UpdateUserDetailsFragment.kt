/*
 * Hosts a Compose screen for editing user details and implements RegisterActions, whose callbacks
 * open URLs in the web view graph, pop the back stack, or move to the verification code graph. In
 * onViewCreated it creates a fresh ObjectNode, hands it to the activity-scoped view model's
 * handleResponse, seeds the form fields from the navigation arguments, and sets the Compose
 * content. onDestroyView then empties that node. The keyboard mode is set to pan in onResume and
 * back to resize in onDestroyView. Pressing back does not leave the screen; it sends a Submit
 * event to the view model.
 */
package com.alvora.tbapp.features.activation.update

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.currentComposer
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.navArgs
import app.accountupdate.RegisterActions
import app.extensions.navigateFragmentSafely
import app.tracking.AnalyticsDispatcher
import app.verification.nav.VerificationCodeFragmentArgs
import webview.WebViewArgs
import updatedetails.UpdateUserDetailsContent
import activation.update.content.UpdateUserDetailsNavArgs
import analytics2.AnalyticsEvent
import analytics2.TrackerType
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fasterxml.jackson.databind.MapperFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import com.alvora.tbapp.databinding.FragmentUpdateUserDetailsBinding
import com.alvora.tbapp.features.activation.update.models.UpdateUserDetailsArgs
import com.alvora.tbapp.features.activation.update.models.UpdateUserDetailsBody
import com.alvora.tbapp.features.registration.userverification.ScreenState
import ralvolor.findNavController
import fragment.BaseFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import update.presentation.UpdateUserDetailsEvent
import activation.update.UpdateUserDetailsBaseViewModel

class UpdateUserDetailsFragment :
    BaseFragment(R.layout.fragment_update_user_details),
    RegisterActions {

    /**
     * onCreate changes this injected mapper to accept property names in any case, and the change
     * applies to the mapper instance itself.
     */
    private val objectMapperLazy = inject<ObjectMapper>()
    /**
     * Scoped to the activity, so the same instance is returned each time this fragment's view is
     * recreated.
     */
    @JvmField val viewModelLazy = activityViewModel<UpdateUserDetailsBaseViewModel>()
    private val binding by viewBinding(FragmentUpdateUserDetailsBinding::bind)
    private val navArgsLazy = navArgs<UpdateUserDetailsNavArgs>()
    /**
     * Assigned only in onViewCreated, so onDestroyView must run after it or the lateinit access
     * throws.
     */
    private lateinit var userDetailsNode: ObjectNode

    override fun onValueChanged(url: String) {
        navigateFragmentSafely(R.id.web_view_graph, WebViewArgs(url, null).toBundle())
    }

    override fun onDismiss() {
        findNavController().popBackStack()
    }

    override fun onFieldChanged(url: String) {
        navigateFragmentSafely(R.id.web_view_graph, WebViewArgs(url, null).toBundle())
    }

    override fun onSubmit(
        token: String,
        phone: String?,
        userEmail: String,
        userDetailsJson: String
    ) {
        // Passed on unchanged so the verification screen receives the same source this screen was
        // opened with.
        val source = navArgsLazy.value.source
        val scf = ScreenState.UPDATE_USER_DETAILS
        navigateFragmentSafely(
            R.id.verification_code_graph,
            VerificationCodeFragmentArgs(
                userEmail,
                source,
                phone,
                state = scf,
                userDetails = navArgsLazy.value.user.token?.let {
                    UpdateUserDetailsArgs(
                        UpdateUserDetailsBody(userDetailsJson, token),
                        navArgsLazy.value.user.encryptedID ?: "",
                        it
                    )
                }
            ).toBundle()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once for each fragment creation, before any view work in onViewCreated.
        objectMapperLazy.value.configure(
            MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES,
            true
        )
    }

    override fun onDestroyView() {
        // Clears the node that was handed to the view model; the next onViewCreated creates a new
        // one.
        userDetailsNode.removeAll()
        // Restores resize mode, undoing the pan mode set in onResume.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        super.onDestroyView()
    }

    override fun onResume() {
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new node is made for each view, so the view model never receives a node from an
        // earlier view.
        userDetailsNode = objectMapperLazy.value.createObjectNode()
        viewModelLazy.value.handleResponse(userDetailsNode)

        // InitializeFields is sent only when the arguments include an update form.
        navArgsLazy.value.user.userRequiredActions.updateUserDetailsForm?.let {
            viewModelLazy.value.onAction(
                UpdateUserDetailsEvent.InitializeFields(it.userInfoFields)
            )
        }
        // binding.root must be a ComposeView for setContent; this screen is passed in as the
        // RegisterActions target.
        binding.root.setContent {
            UpdateUserDetailsContent(this@UpdateUserDetailsFragment).invoke(currentComposer, 0)
        }

        // The callback is tied to the view lifecycle, so it is removed when the view is destroyed.
        // While enabled it takes over back presses.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModelLazy.value.onAction(UpdateUserDetailsEvent.Submit)
                }
            }
        )

        // Sent on every view creation, including after returning from the back stack.
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                FirebaseEventName.HAS_VIEW_B2B_ACTIVATION.eventName,
                TrackerType.FIREBASE_TRACKER_TYPE
            )
        )
    }
}
