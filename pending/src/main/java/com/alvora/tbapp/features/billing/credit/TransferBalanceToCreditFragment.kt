/*
 * Runs the screen that converts a card's balance into credit, using the amount and card passed in
 * navigation arguments. Pressing convert sends the request to an activity-scoped CreditViewModel.
 * The fragment then follows that model's uiState, swapping the input content for a status panel
 * that shows progress, success or failure. Two more flows from the same model show or hide a
 * Compose banner and open a confirmation dialog. The isConfirmed and hasFailed flags are written
 * only by the uiState handler and read by onBackPressed, so back behaviour follows the last state
 * shown.
 */
package com.alvora.tbapp.features.billing.credit

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.remember
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alvora.tbapp.R
import com.alvora.tbapp.databinding.FragmentTransferBalanceToCreditBinding
import components.CreditInfoBanner
import controllers.BannerController
import extensions.color
import extensions.typeface
import norsara.com.core.resources.dpToPx
import kotlinx.coroutines.flow.first
import listeners.ActionClickListener
import observers.FlowObserver
import observers.UiStateObserver
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import state.UiState
import transfer.BackClickListener
import transfer.ConfirmPositiveClickListener
import transfer.ConversionClickListener
import transfer.CreditAutoOptionContent
import transfer.ShowListener
import transfer.TransferBalanceArgs
import viewmodels.CreditViewModel
import java.text.DecimalFormat

class TransferBalanceToCreditFragment : BaseFragment(R.layout.fragment_transfer_balance_to_credit) {

    private val binding by viewBinding(FragmentTransferBalanceToCreditBinding::bind)

    private val args: TransferBalanceArgs by navArgs()

    /**
     * Scoped to the activity, so it outlives this fragment's view and is shared with other
     * fragments that ask for it the same way.
     */
    private val creditViewModel: CreditViewModel by activityViewModel()

    /**
     * True only while the last state was Loading; onBackPressed then swallows back presses.
     */
    private var isConfirmed = false
    /**
     * Set to true after a successful conversion, despite the name. onBackPressed uses it to return
     * to the credit card screen.
     */
    private var hasFailed = false

    /**
     * Keeps at most two fraction digits and drops trailing zeros, so 12.0 shows as "12", 12.5 as
     * "12.5" and 3.456 as "3.46". The decimal separator follows the default locale.
     */
    private val priceFormat = DecimalFormat("#.##")

    private val bannerController: BannerController by activityViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate rather than onViewCreated, so the load happens once per fragment
        // instance and not again when the view is rebuilt.
        creditViewModel.load()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbar.setNavigationOnClickListener(
                object : ActionClickListener() {
                    override fun onActionClick(clicked: View) {
                        // Passing false keeps creditCardFragment on the stack and removes only the
                        // destinations above it.
                        view.findNavController().popBackStack(R.id.creditCardFragment, false)
                    }
                }
            )

            priceText.text = priceFormat.format(args.amount.toDouble())
            convertButton.setOnClickListener(
                object : ActionClickListener() {
                    override fun onActionClick(clicked: View) {
                        // The same amount shown in priceText is sent as a Double, together with
                        // the card's moneyCardId.
                        creditViewModel.convert(args.card.moneyCardId, args.amount.toDouble())
                    }
                }
            )
            cancelButton.setOnClickListener(
                object : ActionClickListener() {
                    override fun onActionClick(clicked: View) {
                        findNavController().navigateUp()
                    }
                }
            )

            // Each branch sets every view that the other branches change, so the panel looks right
            // whichever state arrives first.
            UiStateObserver(viewLifecycleOwner, creditViewModel.uiState) { uiState ->
                when (uiState) {
                    UiState.Idle -> {
                        isConfirmed = false
                        hasFailed = false
                        contentGroup.visibility = View.VISIBLE
                        loadingGroup.visibility = View.GONE
                    }

                    UiState.Loading -> {
                        // The content group is hidden and neither status button is visible, so the
                        // toolbar is the only control left.
                        isConfirmed = true
                        contentGroup.visibility = View.GONE
                        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
                        loadingGroup.visibility = View.VISIBLE
                        progressBar.visibility = View.VISIBLE
                        statusImage.visibility = View.GONE
                        statusText.text =
                            getString(R.string.tb_credit_conversion_changing, priceFormat.format(args.amount.toDouble()))
                        backButton.visibility = View.GONE
                        actionButton.visibility = View.GONE
                    }

                    is UiState.Success -> {
                        isConfirmed = false
                        hasFailed = true
                        // Shown only when the navigation arguments ask for it.
                        if (args.showBanner) bannerController.show(0, true)
                        // Called on every Success emission, so the credit data is refreshed each
                        // time the view model reports Success.
                        creditViewModel.refreshCredit()
                        toolbar.setNavigationIcon(R.drawable.ic_close)
                        progressBar.visibility = View.INVISIBLE
                        statusImage.visibility = View.VISIBLE
                        statusImage.setImageResource(R.drawable.ic_success_transfer_balance)
                        statusText.text =
                            getString(R.string.tb_credit_conversion_changed, priceFormat.format(args.amount.toDouble()))
                        backButton.visibility = View.GONE
                        actionButton.visibility = View.VISIBLE
                        actionButton.setOnClickListener(ConversionClickListener(this@TransferBalanceToCreditFragment))
                        val alvoraCreditConversion = args.card.alvoraCreditConversion
                        // The auto option is composed only when the card has conversion settings
                        // and those settings do not disable it. In any other case jalroTecCompose
                        // is left as it was.
                        if (alvoraCreditConversion?.alvoraCreditSettings != null &&
                            !alvoraCreditConversion.alvoraCreditSettings.disableJalroTecOption
                        ) {
                            jalroTecCompose.setContent {
                                CreditAutoOptionContent(
                                    fragment = this@TransferBalanceToCreditFragment,
                                    card = alvoraCreditConversion
                                )
                            }
                        }
                    }

                    is UiState.Failure -> {
                        isConfirmed = false
                        // With both flags cleared, onBackPressed returns false, just as in Idle.
                        hasFailed = false
                        progressBar.visibility = View.INVISIBLE
                        toolbar.setNavigationIcon(R.drawable.ic_close)
                        statusImage.visibility = View.VISIBLE
                        statusImage.setImageResource(R.drawable.ic_error)
                        statusText.text = getString(R.string.tb_credit_conversion_failed)
                        actionButton.visibility = View.GONE
                        backButton.visibility = View.VISIBLE
                        backButton.setOnClickListener(BackClickListener(this@TransferBalanceToCreditFragment))
                    }
                }
            }

            FlowObserver(viewLifecycleOwner, creditViewModel.showBanner) { show ->
                with(bannerCompose) {
                    // A null value counts as false, so the banner stays hidden until the flow
                    // emits true.
                    if (show == true) {
                        visibility = View.VISIBLE
                        setContent {
                            CreditInfoBanner(
                                onClick = remember(this@TransferBalanceToCreditFragment) {
                                    BannerClickListener(this@TransferBalanceToCreditFragment)
                                }
                            )
                        }
                    } else {
                        visibility = View.GONE
                    }
                }
            }

            FlowObserver(viewLifecycleOwner, creditViewModel.showConfirmDialog) { show ->
                val isInfinite = creditViewModel.creditStatus.first()?.creditInfinity ?: false
                if (show == true) {
                    // If the fragment is no longer attached to an activity, no dialog is shown.
                    activity?.let { activity ->
                        val text = AppCompatTextView(activity).apply {
                            typeface = this@TransferBalanceToCreditFragment.typeface("takeaway_sans_bold")
                            setTextColor(color(R.color.tb_red_D80000))
                            setText(R.string.generic_credit_conversion_instructions)
                            layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT
                            ).apply {
                                // The margins are given in dp and converted to pixels: 16 at the
                                // start and top, 26 at the end, 24 at the bottom.
                                marginStart = dpToPx(16)
                                topMargin = dpToPx(16)
                                marginEnd = dpToPx(26)
                                bottomMargin = dpToPx(24)
                            }
                            // The size is given in sp, so it follows the user's font scale.
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f)
                        }
                        val cardView =
                            FrameLayout(activity).apply {
                                setBackgroundResource(R.drawable.bg_rounded_corners_15dp_white)
                                addView(text)
                            }
                        // The dialog cannot be cancelled and has only a positive button, so it
                        // closes through the ConfirmPositiveClickListener, which is given the
                        // isInfinite value read above.
                        val alertDialog = AlertDialog.Builder(activity)
                            .setView(cardView)
                            .setCancelable(false)
                            .setPositiveButton(
                                R.string.tb_credit_conversion_confirm,
                                ConfirmPositiveClickListener(
                                    fragment = this@TransferBalanceToCreditFragment,
                                    isInfinite = isInfinite
                                )
                            )
                            .create()
                        // The listener is attached before show() so that it fires for this
                        // showing.
                        alertDialog.setOnShowListener(ShowListener(this@TransferBalanceToCreditFragment, alertDialog))
                        alertDialog.show()
                    }
                }
            }
        }
    }

    // Back is blocked while a conversion runs; after a successful one it returns to the credit card screen.
    override fun onBackPressed(): Boolean {
        // Checks the flags in order. isConfirmed wins over hasFailed, and the call returns false
        // whenever the last state was Idle or Failure.
        return when {
            isConfirmed -> true
            hasFailed -> {
                requireView().findNavController().popBackStack(R.id.creditCardFragment, false)
                true
            }

            else -> false
        }
    }
}
