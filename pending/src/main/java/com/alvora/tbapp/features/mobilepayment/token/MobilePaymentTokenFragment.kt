/*
 * Shows a mobile payment billing token with a countdown, acting as the view for a presenter
 * injected with Koin. The fragment attaches the presenter in onCreate, requests a token once its
 * view exists, and passes the token type from the navigation arguments to the presenter on every
 * resume. The presenter answers through showToken, updateTimer, showError and
 * onTokenRefreshRequested. Each of these, like requestToken, sets the visibility of the same
 * views, so the screen shows loading, token or error depending on which ran last. showToken hands
 * the token back to the presenter only after the views are updated.
 */
package com.alvora.tbapp.features.mobilepayment.token

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

import com.alvora.tbapp.R
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentBillingToken

import databinding.FragmentMobilePaymentTokenBinding

import norsara.com.core.views.hide
import norsara.com.core.views.onClick
import norsara.com.core.views.show

import logging.DebugLog

import org.koin.android.ext.android.inject

import paymenttoken.MobilePaymentTokenArgs
import paymenttoken.MobilePaymentTokenPresenter
import paymenttoken.MobilePaymentTokenView

import viewbinding.findChildViewById
import viewbinding.viewBinding

class MobilePaymentTokenFragment : Fragment(), MobilePaymentTokenView {
    /**
     * Built lazily from the root view, so first access must come after onCreateView, or
     * requireView throws; the disclaimer and group are checked for presence but not kept in the
     * binding.
     */
    private val binding by viewBinding { fragment ->
        val view = fragment.requireView()

        // Fails with the resource name of the first required view missing from the layout
        fun requireChild(id: Int): View =
            findChildViewById(id, view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                )

        requireChild(R.id.mobile_payment_token_fragment_disclaimer) as AppCompatTextView
        val errorText = requireChild(R.id.mobile_payment_token_fragment_error_text) as AppCompatTextView
        val loadingText = requireChild(R.id.mobile_payment_token_fragment_loading_text) as AppCompatTextView
        val retryButton = requireChild(R.id.mobile_payment_token_fragment_retry_button) as AppCompatButton
        val timerCountDownText = requireChild(R.id.mobile_payment_token_fragment_timer_count_down_text) as AppCompatTextView
        val timerProgress = requireChild(R.id.mobile_payment_token_fragment_timer_progress) as ProgressBar
        val timerText = requireChild(R.id.mobile_payment_token_fragment_timer_text) as AppCompatTextView
        requireChild(R.id.mobile_payment_token_fragment_token_group) as Group
        val tokenNumber = requireChild(R.id.mobile_payment_token_fragment_token_number) as AppCompatTextView
        val tokenTitle = requireChild(R.id.mobile_payment_token_fragment_token_title) as AppCompatTextView
        val waves = requireChild(R.id.mobile_payment_token_fragment_waves) as AppCompatImageView
        // Asserts that the root is a ConstraintLayout, throwing ClassCastException otherwise,
        // though the binding does not receive it.
        view as ConstraintLayout

        FragmentMobilePaymentTokenBinding(
            mobilePaymentTokenFragmentErrorText = errorText,
            mobilePaymentTokenFragmentLoadingText = loadingText,
            mobilePaymentTokenFragmentRetryButton = retryButton,
            mobilePaymentTokenFragmentTimerCountDownText = timerCountDownText,
            mobilePaymentTokenFragmentTimerProgress = timerProgress,
            mobilePaymentTokenFragmentTimerText = timerText,
            mobilePaymentTokenFragmentTokenNumber = tokenNumber,
            mobilePaymentTokenFragmentTokenTitle = tokenTitle,
            mobilePaymentTokenFragmentWaves = waves
        )
    }

    private val presenter by inject<MobilePaymentTokenPresenter>()
    /**
     * Arguments are read lazily; only billingTokenType is used, both for resume and refresh.
     */
    private val viewModel by navArgs<MobilePaymentTokenArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaching here, before any view exists, lets the presenter follow the fragment lifecycle
        // ahead of the first resume or refresh call.
        presenter.attach(this, lifecycle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_mobile_payment_token, container, false)

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including the first one, which follows onViewCreated and so comes
        // after the first refreshToken.
        presenter.resume(viewModel.billingTokenType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first request waits for the view because requestToken touches the binding.
        requestToken()
    }

    override fun updateTimer(secondsLeft: Int, time: String) {
        binding.run {
            mobilePaymentTokenFragmentTimerCountDownText.text = time
            // The bar counts up as time runs out: with max set to 60 by showToken and 45 seconds
            // left, progress is 15.
            mobilePaymentTokenFragmentTimerProgress.progress =
                mobilePaymentTokenFragmentTimerProgress.max - secondsLeft
            DebugLog.log(secondsLeft)
            DebugLog.log(mobilePaymentTokenFragmentTimerProgress.max - secondsLeft)
        }
    }

    /**
     * Reverses the placeholder styling from requestToken and sizes the progress bar to the seconds
     * left when the token arrives.
     */
    override fun showToken(token: MobilePaymentBillingToken, secondsLeft: Int) {
        binding.run mobilePaymentTokenFragmentBinding@{
            mobilePaymentTokenFragmentTokenNumber.run {
                alpha = 1f
                show()
                letterSpacing = 0f
                text = token.token
            }

            mobilePaymentTokenFragmentTokenTitle.run {
                alpha = 1f
                setText(R.string.page_mobile_payment_token_title)
            }

            mobilePaymentTokenFragmentTimerCountDownText.show()

            mobilePaymentTokenFragmentTimerText.run {
                show()
                setText(R.string.page_mobile_payment_token_time_unit)
            }

            mobilePaymentTokenFragmentLoadingText.hide()

            mobilePaymentTokenFragmentTimerProgress.run {
                // Leaves the indeterminate mode that requestToken turned on, so updateTimer's
                // progress values show.
                isIndeterminate = false
                max = secondsLeft
            }
        }

        presenter.setToken(token)
    }

    /**
     * The presenter asks for a new token through the same loading path as the first request and
     * the retry button.
     */
    override fun onTokenRefreshRequested() {
        requestToken()
    }

    /**
     * Hides every token and timer view, including the progress bar that requestToken shows again,
     * and puts the error wave background in place.
     */
    override fun showError(errorMessage: String?) {
        binding.run mobileBarCodeFragmentBinding@{
            mobilePaymentTokenFragmentTokenNumber.hide()
            mobilePaymentTokenFragmentTimerCountDownText.hide()
            mobilePaymentTokenFragmentTokenTitle.hide()
            mobilePaymentTokenFragmentTimerText.hide()
            mobilePaymentTokenFragmentLoadingText.hide()
            mobilePaymentTokenFragmentTimerProgress.hide()

            mobilePaymentTokenFragmentRetryButton.show()
            mobilePaymentTokenFragmentErrorText.show()

            mobilePaymentTokenFragmentWaves.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.waves_error)

            // A retry goes back through requestToken, which hides this button and the error text
            // before asking again.
            mobilePaymentTokenFragmentRetryButton.onClick {
                requestToken()
            }
        }
    }

    /**
     * Puts the screen into its loading state, then asks the presenter for a token of the
     * argument's type.
     */
    private fun requestToken() {
        binding.run {
            mobilePaymentTokenFragmentRetryButton.hide()
            mobilePaymentTokenFragmentErrorText.hide()
            // Undoes showError's error background; the layout gives the waves none.
            mobilePaymentTokenFragmentWaves.background = null

            mobilePaymentTokenFragmentTokenNumber.run {
                // The dimmed, spaced placeholder is set while the number is hidden; showToken
                // restores full alpha and zero spacing.
                alpha = 0.2f
                hide()
                text = "____"
                letterSpacing = 0.17f
            }

            mobilePaymentTokenFragmentTokenTitle.run {
                alpha = 0.2f
                show()
                setText(R.string.page_mobile_payment_token_refreshing_title)
            }

            mobilePaymentTokenFragmentTimerCountDownText.hide()
            mobilePaymentTokenFragmentTimerText.hide()
            mobilePaymentTokenFragmentLoadingText.show()
            mobilePaymentTokenFragmentTimerProgress.show()
            // Stays indeterminate until showToken sets a maximum from the seconds left.
            mobilePaymentTokenFragmentTimerProgress.isIndeterminate = true
        }

        // Called after the views are reset so that any callback from the presenter finds the
        // loading state in place.
        presenter.refreshToken(viewModel.billingTokenType)
    }
}
