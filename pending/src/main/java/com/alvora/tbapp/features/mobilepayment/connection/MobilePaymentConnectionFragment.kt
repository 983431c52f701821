/*
 * Shows a waiting screen for a restaurant check-in until a payment request arrives, then moves to
 * the confirmation screen. The restaurant comes from the navigation arguments and fills the name
 * and logo, and the logo is carried into the next screen as a shared element. The presenter is
 * attached in onCreate and given the restaurant in onViewCreated. The overridden view callbacks
 * switch the screen between waiting, error with retry, cancelled and navigation. setCheckInId
 * stores the id before asking for a payment, and the retry button reuses that stored id.
 */
package com.alvora.tbapp.features.mobilepayment.connection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics.trackEvent
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.EventParam
import com.alvora.tbapp.analytics.trackers.EventType
import com.alvora.tbapp.databinding.FragmentMobilePaymentConnectionBinding
import com.alvora.tbapp.features.mobilepayment.models.PaymentRequest
import norsara.com.core.views.hide
import norsara.com.core.views.onClick
import norsara.com.core.views.show
import mobilepayment.MobilePaymentConnectionArgs
import mobilepayment.MobilePaymentConnectionFragmentDirections
import mobilepayment.MobilePaymentConnectionPresenter
import mobilepayment.MobilePaymentConnectionView
import org.koin.android.ext.android.inject
import timeformat.CurrentTime
import transitions.SharedElementTransition

class MobilePaymentConnectionFragment : Fragment(),
    MobilePaymentConnectionView {

    /**
     * Navigation arguments read lazily; they hold the restaurant used for display, analytics and
     * the next screen.
     */
    private val viewModel: MobilePaymentConnectionArgs by navArgs()

    private val presenter: MobilePaymentConnectionPresenter by inject()

    private lateinit var glide: RequestManager

    private val binding by viewBinding(FragmentMobilePaymentConnectionBinding::bind)

    /**
     * Set only in setCheckInId; a retry click before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var checkInId: String

    override fun openPaymentRequest(checkInId: String, request: PaymentRequest) {
        // A missing field is tracked as an empty string, so navigation still follows.
        trackEvent(
            EventType.GET_PAYMENT_REQUEST,
            EventParam.RESTAURANT_ID to viewModel.restaurant.id.toString(),
            EventParam.RESTAURANT_NAME to (viewModel.restaurant.name ?: ""),
            EventParam.RESTAURANT_ADDRESS to "${viewModel.restaurant.addressString ?: ""}",
            EventParam.DISTANCE to (viewModel.restaurant.distanceFromCurrentLocationString ?: ""),
            EventParam.SUM to (request.sum?.toString() ?: ""),
            EventParam.MOBILE_PAYMENT_DURATION to CurrentTime().format("HH:mm:ss")
        )

        // The restaurant logo is shared with the confirmation screen
        val extras = FragmentNavigatorExtras(
            binding.mobilePaymentConnectionFragmentRestaurantLogo to getString(R.string.transition_mobile_payment_res_logo)
        )

        // The confirmation screen receives the request, the check-in id and the same restaurant,
        // together with the logo-to-transition-name extras built above.
        val action =
            MobilePaymentConnectionFragmentDirections.toPaymentConfirmation(
                request,
                checkInId,
                viewModel.restaurant
            )
        findNavController().navigate(action, extras)
    }

    /**
     * The id is stored before the request so a later retry from showError can resend it.
     */
    override fun setCheckInId(checkInId: String) {
        this.checkInId = checkInId
        presenter.requestPayment(checkInId)
    }

    /**
     * Confirmation needs no handling on this screen.
     */
    override fun onConfirmationReceived(checkInId: String) = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here so Glide follows this fragment's lifecycle and is ready by onViewCreated.
        glide = Glide.with(this)
        // Passing the lifecycle lets the presenter tie its work to this fragment.
        presenter.attach(this, lifecycle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The enter transition is set before the view is returned so the incoming shared logo can
        // animate.
        sharedElementEnterTransition = SharedElementTransition(requireContext()).create()
        return inflater.inflate(R.layout.fragment_mobile_payment_connection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter gets the restaurant before the name and logo are drawn.
        presenter.bindRestaurant(viewModel.restaurant)
        binding.mobilePaymentConnectionFragmentRestaurantName.text = viewModel.restaurant.name
        // dontAnimate skips Glide's own fade when the image loads.
        glide.load(viewModel.restaurant.logoUrl).centerCrop().dontAnimate()
            .into(binding.mobilePaymentConnectionFragmentRestaurantLogo)
    }

    /**
     * Switches to the error state: the spinner goes away and the retry button becomes enabled,
     * raised and shows the enabled background.
     */
    override fun showError(message: String) {
        with(binding) {
            mobilePaymentConnectionFragmentProgressBar.visibility = View.GONE

            val btn = mobilePaymentConnectionFragmentRetryButton
            btn.isEnabled = true
            btn.elevation = 2f
            btn.background = ContextCompat.getDrawable(requireContext(), R.drawable.mobile_payment_confirmation_button_enabled_bg)

            // The restaurant name view now holds the error title, so the name stays replaced until
            // onViewCreated runs again.
            mobilePaymentConnectionFragmentRestaurantName.text =
                getString(R.string.page_mobile_payment_connection_error_title)
            mobilePaymentConnectionFragmentStatusText.text =
                getString(R.string.page_mobile_payment_connection_error_description)
            mobilePaymentConnectionFragmentWaves.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.waves_error)

            btn.show()

            val pulse = mobilePaymentConnectionFragmentRetryPulse
            pulse.show()

            // Each showError call replaces the click handler. A tap disables the button and hides
            // the pulse, so one more tap cannot send a second request. The next showError enables
            // it again.
            btn.onClick {
                btn.isEnabled = false
                btn.elevation = 0f

                mobilePaymentConnectionFragmentRetryProgress.show()
                pulse.hide()
                btn.background = ContextCompat.getDrawable(requireContext(), R.drawable.mobile_payment_confirmation_button_disabled_bg)

                presenter.requestPayment(checkInId)
            }
        }
    }

    /**
     * Cancel state: hides the spinner and shows the cancel title, message, waves and a button that
     * leaves the screen.
     */
    override fun showCancelState() {
        with(binding) {
            mobilePaymentConnectionFragmentProgressBar.hide()
            mobilePaymentConnectionFragmentPaymentSourceTitle.show()
            mobilePaymentConnectionFragmentPaymentSourceTitle.text =
                getString(R.string.page_mobile_payment_confirmation_cancel_title)
            mobilePaymentConnectionFragmentStatusText.text =
                getString(R.string.page_mobile_payment_confirmation_cancel_message)
            mobilePaymentConnectionFragmentWaves.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.waves_cancel)
            mobilePaymentConnectionFragmentBackToListButton.show()
            mobilePaymentConnectionFragmentBackToListButton.onClick {
                // Pops this screen and returns to the previous destination.
                findNavController().popBackStack()
            }
        }
    }
}
