/*
 * Lets the user enter how much of a money card's available balance to credit, then passes that
 * amount on to the confirm screen. onViewCreated first attaches the listeners, then reads the
 * navigation arguments, and then prefills the field with the full balance. The fields
 * exceedsBalance, enteredAmount and availableAmount are shared between the text-change handler,
 * the focus observer, canSubmit and the submit click. availableAmount is set before the prefill
 * text is written, so any change callback fired by that text compares against the real balance.
 */
package com.alvora.tbapp.features.billing.credit

import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.view.View
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import balance.AmountEditorActionListener
import balance.AmountFieldSetup
import balance.BalanceArgs
import balance.ConfirmCreditArgs
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alvora.tbapp.R
import com.alvora.tbapp.databinding.FragmentEnterBalanceToCreditBinding
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard
import extensions.ResultNavigator
import extensions.changes
import focus.observe
import input.InputMethodProvider
import java.io.Serializable
import java.math.RoundingMode
import java.text.DecimalFormat
import keyboard.KeyboardHelper
import listeners.ActionClickListener
import app.lifecycle.CrashReporter
import parsing.parseNumber

/** Renders the credit balance input screen. */
internal class EnterBalanceToCreditFragment : BaseFragment(R.layout.fragment_enter_balance_to_credit) {
    private val binding by viewBinding(FragmentEnterBalanceToCreditBinding::bind)
    /**
     * Reading value throws IllegalStateException when the fragment has no arguments. It is read at
     * the end of onViewCreated and again on each submit.
     */
    private val argsLazy: NavArgsLazy<BalanceArgs> = NavArgsLazy(BalanceArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    /**
     * Assigned only when the fragment has an activity. The root click and submit handlers both
     * read it.
     */
    private lateinit var keyboardHelper: KeyboardHelper
    /**
     * While this is null, tapping submit does nothing.
     */
    private var moneyCardId: String? = null
    private var availableAmount: Double = 0.0
    /**
     * Holds the last value that parsed successfully. A null or failed parse leaves it, and
     * exceedsBalance, unchanged.
     */
    private var enteredAmount: Double = 0.0
    /**
     * Read by the focus observer, the change handler and canSubmit.
     */
    private var exceedsBalance: Boolean = false
    /**
     * Uses default rounding and drops trailing zeros: 150.0 gives the prefix plus "150", and
     * 150.256 gives the prefix plus "150.26".
     */
    private val currencyFormat = DecimalFormat("\u20aa#.##")
    /**
     * DOWN truncates, so 99.999 formats as "99.99". The prefilled amount therefore never rounds
     * above availableAmount.
     */
    private val decimalFormat = DecimalFormat("#.##").apply { roundingMode = RoundingMode.DOWN }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            keyboardHelper = KeyboardHelper(InputMethodProvider.get(it))
        }

        binding.apply {
            // Tapping outside the field drops its focus and hides the keyboard.
            root.setOnClickListener(
                object : ActionClickListener() {
                    override fun onViewClick(v: View) {
                        amountInput.clearFocus()
                        keyboardHelper.hideKeyboard(binding.root)
                    }
                },
            )
            toolbar.setNavigationOnClickListener(
                object : ActionClickListener() {
                    override fun onViewClick(v: View) {
                        findNavController().navigateUp()
                    }
                },
            )

            // post runs the setup from the view's message queue, after the current pass rather
            // than immediately.
            amountInput.post(AmountFieldSetup(binding = binding, keyboardHost = this@EnterBalanceToCreditFragment))

            // The string resource carries HTML markup, which is rendered in compact mode.
            descriptionText.text = Html.fromHtml(
                getString(R.string.enter_balance_to_credit_input_description),
                Html.FROM_HTML_MODE_COMPACT,
            )

            submitButton.setOnClickListener(
                object : ActionClickListener() {
                    override fun onViewClick(v: View) {
                        moneyCardId?.let {
                            keyboardHelper.hideKeyboard(binding.root)
                            // Double.toString gives "100.0" for 100 and scientific form such as
                            // "1.0E7" for large values. The confirm screen receives that text.
                            val args = ConfirmCreditArgs(
                                moneyCard = argsLazy.value.moneyCard,
                                selectedCreditValues = enteredAmount.toString(),
                                fromReport = argsLazy.value.fromReport,
                            )
                            // The keys "is_from_report", "moneyCard" and "selectedAmount" must
                            // match the argument names the destination reads.
                            val bundle = Bundle()
                            bundle.putBoolean("is_from_report", args.fromReport)
                            // Checks the class rather than the instance: Parcelable is preferred,
                            // Serializable is the fallback, and anything else throws.
                            if (Parcelable::class.java.isAssignableFrom(MobilePaymentMoneyCard::class.java)) {
                                bundle.putParcelable("moneyCard", args.moneyCard as Parcelable)
                            } else {
                                if (!Serializable::class.java.isAssignableFrom(MobilePaymentMoneyCard::class.java)) {
                                    throw UnsupportedOperationException(
                                        MobilePaymentMoneyCard::class.java.name +
                                            " must implement Parcelable or Serializable or must be an Enum.",
                                    )
                                }
                                bundle.putSerializable("moneyCard", args.moneyCard as Serializable)
                            }
                            bundle.putString("selectedAmount", args.selectedCreditValues)
                            ResultNavigator.navigate(
                                from = this@EnterBalanceToCreditFragment,
                                destinationId = R.id.action_enterBalanceToCreditFragment_to_confirmBalanceToCreditFragment,
                                args = bundle,
                            )
                        }
                    }
                },
            )

            amountInput.setOnEditorActionListener(
                AmountEditorActionListener(
                    binding = binding,
                    keyboardHost = this@EnterBalanceToCreditFragment,
                ),
            )

            // On focus change, the error color takes precedence; otherwise the bar is dark while
            // focused and grey when not.
            amountInput.observe { _, hasFocus ->
                highlightBar.setBackgroundColor(
                    if (exceedsBalance) {
                        highlightBar.context.resources.getColor(R.color.validation_error_color)
                    } else {
                        if (hasFocus) {
                            highlightBar.context.resources.getColor(R.color.primary_dark)
                        } else {
                            highlightBar.context.resources.getColor(R.color.greyish)
                        }
                    },
                )
            }

            amountInput.changes {
                // Clearing the field only disables submit. The colors and exceedsBalance keep
                // their previous state.
                if (it.isEmpty()) {
                    submitButton.isEnabled = false
                } else {
                    try {
                        // parseNumber may return null or throw. Either way the earlier amount
                        // stays, and a thrown exception is logged instead of crashing.
                        val amountToCredit = parseNumber(it.toString())
                        amountToCredit?.let { amount ->
                            enteredAmount = amount.toDouble()
                            // Strictly greater: with 100 available, 100 passes and 100.01 sets the
                            // error.
                            exceedsBalance = enteredAmount > availableAmount
                        }
                    } catch (e: Exception) {
                        CrashReporter.logException(null, e)
                    }
                    availableBalanceText.setTextColor(
                        if (exceedsBalance) {
                            availableBalanceText.context.resources.getColor(
                                R.color.validation_error_color,
                            )
                        } else {
                            availableBalanceText.context.resources.getColor(
                                R.color.dark_slate_gray,
                            )
                        },
                    )
                    // While typing, the non-error color is always primary_dark, whatever the focus
                    // state.
                    highlightBar.setBackgroundColor(
                        if (exceedsBalance) {
                            highlightBar.context.resources.getColor(R.color.validation_error_color)
                        } else {
                            highlightBar.context.resources.getColor(R.color.primary_dark)
                        },
                    )
                    submitButton.isEnabled = canSubmit()
                }
            }
        }

        val enterAmount = argsLazy.value
        moneyCardId = enterAmount.moneyCard.moneyCardId
        // When there is no credit conversion the balance is 0.0, so any positive entry counts as
        // exceeding it.
        availableAmount = enterAmount.moneyCard.alvoraCreditConversion?.availableAmount
            ?: 0.0
        binding.availableBalanceText.text = getString(
            R.string.enter_balance_to_credit_input_available_amount,
            currencyFormat.format(availableAmount),
        )
        // Prefills the whole available balance, e.g. 150.256 shows as "150.25".
        binding.amountInput.setText(decimalFormat.format(availableAmount))
        try {
            // Moves the cursor to the end of the prefilled text; a failure is logged rather than
            // rethrown.
            binding.amountInput.setSelection(decimalFormat.format(availableAmount).length)
        } catch (exception: Exception) {
            CrashReporter.logException(null, exception)
        }
    }

    /**
     * Parses the text again, independently of enteredAmount. A failed or null parse counts as 0.0,
     * so "0", empty or unparsable text, or an over-balance amount all disable submit.
     */
    private fun canSubmit() =
        !binding.amountInput.let {
            (it.text.isNullOrEmpty())
        } && !exceedsBalance && (runCatching { parseNumber(binding.amountInput.text.toString()) }.getOrNull()?.toDouble() ?: 0.0) > 0.0
}
