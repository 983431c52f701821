/*
 * Shows a billing overview for the user's money cards: a spinner picks one card, and the screen
 * then shows that card's daily, weekly and monthly limit rows, a balance row and an optional
 * credit-conversion section. Report data and report settings come from two view-model flows merged
 * into one state. Each state refreshes the shared cards list and the spinner adapter. Selecting a
 * spinner item redraws every section from that card's report. The adapter and the selection
 * listener both read the same cards list, so the list must be filled before an index is used.
 */
package com.alvora.tbapp.features.billing.overview

import adapters.SpinnerAdapter
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import base.BaseBindingFragment
import billingoverview.CreditButtonClickListener
import billingoverview.MoreInfoClickAction
import billingoverview.ReportsState
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alvora.tbapp.R
import com.alvora.tbapp.databinding.FragmentBillingOverviewBinding
import com.alvora.tbapp.features.billing.models.MoneycardReport
import com.alvora.tbapp.features.billing.models.ReportSettings
import extensions.getColorCompat
import extensions.getFragmentColor
import flows.FlowObserver
import norsara.com.core.resources.dpToPx
import norsara.com.core.views.hide
import norsara.com.core.views.show
import kotlinx.coroutines.flow.combine
import labels.CardLabel
import mathutils.toProgressValue
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import results.DataResult
import spans.CenteredImageSpan
import spans.CustomClickableSpan
import textutils.addClickableSpan
import billing.viewmodel.BillingViewModel
import viewutils.setVisibleOrGone
import java.text.DecimalFormat
import kotlin.math.max

class BillingOverviewFragment : BaseBindingFragment(R.layout.fragment_billing_overview) {

    /**
     * Binds the layout to the fragment view through the delegate; the binding is only valid while
     * the view exists.
     */
    private val bindingDelegate = viewBinding<BillingOverviewFragment, FragmentBillingOverviewBinding>(FragmentBillingOverviewBinding::bind)
    private val binding by bindingDelegate

    /**
     * Scoped to the activity, so this view model is shared with other screens hosted by the same
     * activity.
     */
    private val viewModel by activityViewModel<BillingViewModel>()

    /**
     * Created in onCreate, so it outlives view recreation and keeps whatever items have been added
     * to it.
     */
    private lateinit var cardSelectionAdapter: CardSelectionAdapter

    /**
     * Puts a currency sign before the number and keeps at most two fraction digits, for example
     * 12.5 becomes 12.5 and 40.0 becomes 40.
     */
    private val currencyFormat = DecimalFormat("\u20AA#.##")

    /**
     * Cards for the current state, in spinner order; spinner indices index into this list.
     */
    private val cards: ArrayList<MoneycardReport> = ArrayList()
    private var reportSettings: ReportSettings? = null

    /**
     * Last index the user picked, restored when new data arrives; null means none yet, so the
     * first card is used.
     */
    private var selectedIndex: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        cardSelectionAdapter = CardSelectionAdapter(requireContext())
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {

            billingOverviewFragmentCardSelectionSpinner.setDropDownBackgroundResource(R.drawable.billing_report_spinner_drop_down_bg)
        }

        // Emits only after both flows have emitted once, then again on each later emission of
        // either; report settings are null unless the billing response is a success.
        val reportsFlow = combine(viewModel.billingResponseFlow(), viewModel.moneycardReportsFlow()) { result, reports ->
            if (result is DataResult.Success) {
                ReportsState(reports, result.data.reportSettings)
            } else ReportsState(reports, null)
        }

        // Collects tied to the view lifecycle, so updates stop once the view is destroyed.
        FlowObserver(viewLifecycleOwner, reportsFlow) { reportsState ->
            this@BillingOverviewFragment.reportSettings = reportsState.reportSettings
            // Cleared and refilled so the selection listener's index always points into the latest
            // report list.
            cards.clear()
            cards.addAll(reportsState.reports)

            if (cards.isEmpty()) {
                // With no cards the whole overview is hidden and the spinner is not touched.
                view.hide()
            } else {
                view.show()

                binding.billingOverviewFragmentCardSelectionSpinner.show()
                // Fixed drop-down width of 180 dp, converted to pixels for the current screen.
                binding.billingOverviewFragmentCardSelectionSpinner.dropDownWidth = 180.dpToPx()

                cardSelectionAdapter.items.addAll(cards)
                cardSelectionAdapter.notifyDataSetChanged()

                // Falls back to the first card (index 0) when nothing was picked before.
                binding.billingOverviewFragmentCardSelectionSpinner.selectedPosition = selectedIndex ?: 0
                // With a single card there is nothing to choose, so the spinner is disabled.
                binding.billingOverviewFragmentCardSelectionSpinner.isEnabled = cards.size > 1
            }
        }

        val spinner = binding.billingOverviewFragmentCardSelectionSpinner
        // The adapter reads labels and rows from the same cards list that the observer fills.
        spinner.setAdapter(cardSelectionAdapter)
        spinner.selectionListeners.add { index ->
            selectedIndex = index
            // Index must be within the cards list that the observer filled.
            val report = cards[index]

            // Missing settings, as after a failed billing response, count as a non-Intel report.
            val isIntel = reportSettings?.isIntelReport ?: false

            val isManCard = !isIntel
            // An Intel report always shows daily, for example isIntel true keeps the row even when
            // hideDailyLimit is true; a non-Intel card hides it only when hideDailyLimit is set.
            val isDailyVisible = !(report.hideDailyLimit && isManCard)
            val isWeeklyVisible = report.showWeeklyLimit || isIntel
            val isMonthlyVisible = !report.hideMonthlyLimit
            // Any utilization type other than 0 hides the whole overview and skips all drawing
            // below.
            val isBalanceVisible = viewModel.utilizationType() == 0

            if (!isBalanceVisible) {
                this@BillingOverviewFragment.view?.hide()
                return@add
            }

            binding.billingOverviewFragmentDailyLimitGroup.setVisibleOrGone(isDailyVisible)
            binding.billingOverviewFragmentWeeklyLimitGroup.setVisibleOrGone(isWeeklyVisible)
            binding.billingOverviewFragmentMonthlyLimitGroup.setVisibleOrGone(isMonthlyVisible)
            // Balance row appears only for non-Intel cards.
            binding.billingOverviewFragmentBalanceGroup.setVisibleOrGone(isBalanceVisible && isManCard)

            // Daily divider separates the daily row from any row below it, for example daily and
            // monthly visible with weekly hidden still shows it.
            binding.billingOverviewFragmentDailyDivider.setVisibleOrGone((isDailyVisible && isWeeklyVisible) || (isDailyVisible && isMonthlyVisible))
            binding.billingOverviewFragmentWeeklyDivider.setVisibleOrGone(isWeeklyVisible && isMonthlyVisible)

            // Shown only when the balance row has at least one limit row above it, for example a
            // non-Intel card with only monthly visible shows it.
            binding.billingOverviewFragmentBalanceDivider.setVisibleOrGone(
                isManCard && isBalanceVisible && (isDailyVisible || isWeeklyVisible || isMonthlyVisible)
            )

            // Intel reports show usage only, without limits and progress
            if (isIntel) {
                // Titles switch to usage wording, and the progress bars and spent texts are hidden
                // for all three periods.
                binding.billingOverviewFragmentDailyLimitTitle.text = getString(R.string.page_billing_report_daily_usage)
                binding.billingOverviewFragmentWeeklyLimitTitle.text = getString(R.string.page_billing_report_weekly_usage)
                binding.billingOverviewFragmentMonthlyLimitTitle.text = getString(R.string.page_billing_report_monthly_usage)

                binding.billingOverviewFragmentDailyLimitBalanceProgress.setVisibleOrGone(false)
                binding.billingOverviewFragmentDailyLimitSpent.setVisibleOrGone(false)
                binding.billingOverviewFragmentWeeklyLimitBalanceProgress.setVisibleOrGone(false)
                binding.billingOverviewFragmentWeeklyLimitSpent.setVisibleOrGone(false)
                binding.billingOverviewFragmentMonthlyLimitBalanceProgress.setVisibleOrGone(false)
                binding.billingOverviewFragmentMonthlyLimitSpent.setVisibleOrGone(false)
            }

            val alvoraCreditConversion = report.alvoraCreditConversion

            // Without a conversion object the credit section stays hidden.
            if (alvoraCreditConversion != null) {
                binding.billingOverviewFragmentCreditGroup.isVisible = alvoraCreditConversion.isEnabled
                // An available amount of 0.0 or less disables the button and switches title and
                // description to the maxed variants.
                val isCreditSectionEnabled = alvoraCreditConversion.availableAmount > 0.0
                binding.billingOverviewFragmentCreditBalanceButton.isEnabled = isCreditSectionEnabled
                binding.billingOverviewFragmentCreditTitle.setText(
                    if (isCreditSectionEnabled) {
                        R.string.page_billing_report_10bis_credit_section_disclaimer
                    } else {
                        R.string.page_billing_report_10bis_credit_section_disclaimer_maxed
                    }
                )
                val descriptionStringBuilder = SpannableStringBuilder()
                descriptionStringBuilder.append(
                    requireContext().getString(
                        if (isCreditSectionEnabled) {
                            R.string.page_billing_report_10bis_credit_section_description
                        } else {
                            R.string.page_billing_report_10bis_credit_section_description_maxed
                        }
                    )
                )
                // The space separates the description from the clickable more-info text appended
                // after it.
                descriptionStringBuilder.append(" ")
                descriptionStringBuilder.addClickableSpan(
                    requireContext().getString(R.string.page_billing_report_10bis_credit_section_disclaimer_more_info),
                    StyleSpan(Typeface.BOLD),
                    CustomClickableSpan(
                        MoreInfoClickAction,
                        requireContext().getColorCompat(R.color.primary_blue)
                    ),
                    18
                )
                // Needed so the clickable span in the description receives taps.
                binding.billingOverviewFragmentCreditDescription.movementMethod = LinkMovementMethod.getInstance()
                binding.billingOverviewFragmentCreditDescription.text = descriptionStringBuilder

                // Credit button icon
                val context = requireContext()
                val ssb = SpannableStringBuilder()
                // The single space is replaced on screen by the centered icon span.
                ssb.append(" ", CenteredImageSpan(context, R.drawable.ic_10bis_credit_white), 0)
                ssb.append("  ") // This gives padding between the icon and the text
                ssb.append(context.getString(R.string.page_billing_report_10bis_credit_section_button_text))
                binding.billingOverviewFragmentCreditBalanceButton.text = ssb

                // Clicks hand this fragment and the selected report to the listener.
                binding.billingOverviewFragmentCreditBalanceButton.setOnClickListener(CreditButtonClickListener(this@BillingOverviewFragment, report))
            } else {
                binding.billingOverviewFragmentCreditGroup.isVisible = false
            }

            // A local copy of the shared formatter used by all three period blocks.
            val currencyFormat = currencyFormat

            if (isDailyVisible) {
                val dailyLimit = currencyFormat.format(report.dailyLimit)
                val dailyUsage = currencyFormat.format(report.dailyUsage)
                val dailyBalance = currencyFormat.format(report.dailyBalance)
                // A zero limit would divide by zero, so the value is at least 100: usage 30 gives
                // 100, usage 150 gives 150.
                val utilizationPercentage = if (report.dailyLimit == 0.0) {
                    max(report.dailyUsage, 100.0) // If daily limit is 0, make the progress bar full
                } else {
                    // For example usage 50 against limit 200 gives 25.0 before it is converted for
                    // the progress bar.
                    report.dailyUsage * 100 / report.dailyLimit
                }
                // Same test as isIntel above; Intel rows show only the amount used, since their
                // progress and spent views were hidden earlier.
                if (reportSettings?.isIntelReport == true) {
                    binding.billingOverviewFragmentDailyLimitBalanceLeft.text = getString(R.string.page_billing_report_balance_used_template, dailyUsage)
                } else {
                    // Non-Intel rows show balance left, spent out of limit, and an animated
                    // progress update.
                    binding.billingOverviewFragmentDailyLimitBalanceLeft.text = getString(R.string.page_billing_report_balance_left_template, dailyBalance)
                    binding.billingOverviewFragmentDailyLimitSpent.text = getString(R.string.page_billing_report_balance_spent_template, dailyUsage, dailyLimit)
                    binding.billingOverviewFragmentDailyLimitBalanceProgress.setProgressCompat(
                        toProgressValue(utilizationPercentage),
                        true
                    )
                }
            }

            if (isWeeklyVisible) {
                val weeklyLimit = currencyFormat.format(report.weeklyLimit)
                val weeklyUsage = currencyFormat.format(report.weeklyUsage)
                val weeklyBalance = currencyFormat.format(report.weeklyBalance)
                // Same zero-limit rule as the daily row: a weekly limit of 0 gives at least 100.
                val utilizationPercentage = if (report.weeklyLimit == 0.0) {
                    max(report.weeklyUsage, 100.0) // If weekly limit is 0, make the progress bar full
                } else {
                    report.weeklyUsage * 100 / report.weeklyLimit
                }
                // Intel weekly row shows usage only; otherwise balance, spent text and progress
                // are set.
                if (reportSettings?.isIntelReport == true) {
                    binding.billingOverviewFragmentWeeklyLimitBalanceLeft.text = getString(R.string.page_billing_report_balance_used_template, weeklyUsage)
                } else {
                    binding.billingOverviewFragmentWeeklyLimitBalanceLeft.text = getString(R.string.page_billing_report_balance_left_template, weeklyBalance)
                    binding.billingOverviewFragmentWeeklyLimitSpent.text = getString(R.string.page_billing_report_balance_spent_template, weeklyUsage, weeklyLimit)
                    binding.billingOverviewFragmentWeeklyLimitBalanceProgress.setProgressCompat(
                        toProgressValue(utilizationPercentage),
                        true
                    )
                }
            }

            if (isMonthlyVisible) {
                val monthlyLimit = currencyFormat.format(report.monthlyLimit)
                val monthlyUsage = currencyFormat.format(report.monthlyUsage)
                val monthlyBalance = currencyFormat.format(report.monthlyBalance)
                // Same zero-limit rule as the daily row: a monthly limit of 0 gives at least 100.
                val utilizationPercentage = if (report.monthlyLimit == 0.0) {
                    max(report.monthlyUsage, 100.0) // If monthly limit is 0, make the progress bar full
                } else {
                    report.monthlyUsage * 100 / report.monthlyLimit
                }
                // Intel monthly row shows usage only; otherwise balance, spent text and progress
                // are set.
                if (reportSettings?.isIntelReport == true) {
                    binding.billingOverviewFragmentMonthlyLimitBalanceLeft.text = getString(R.string.page_billing_report_balance_used_template, monthlyUsage)
                } else {
                    binding.billingOverviewFragmentMonthlyLimitBalanceLeft.text = getString(R.string.page_billing_report_balance_left_template, monthlyBalance)
                    binding.billingOverviewFragmentMonthlyLimitSpent.text = getString(R.string.page_billing_report_balance_spent_template, monthlyUsage, monthlyLimit)
                    binding.billingOverviewFragmentMonthlyLimitBalanceProgress.setProgressCompat(
                        toProgressValue(utilizationPercentage),
                        true
                    )
                }
            }

            // Always true here, since the listener returned earlier otherwise.
            if (isBalanceVisible) {
                // An enabled credit conversion shows its available amount, for example 80 instead
                // of a monthly balance of 200; a disabled or missing conversion shows the monthly
                // balance.
                val balance = currencyFormat.format(report.alvoraCreditConversion?.let {
                    if (it.isEnabled) {
                        it.availableAmount
                    } else {
                        report.monthlyBalance
                    }
                } ?: report.monthlyBalance)
                binding.billingOverviewFragmentBalance.text = getString(R.string.page_billing_report_balance_left_template, balance)
            }
        }
    }

    /**
     * Inner so it can read the fragment's cards list, context and colors.
     */
    inner class CardSelectionAdapter(context: Context) : SpinnerAdapter<MoneycardReport>(context) {

        /**
         * Label text comes from CardLabel resolved with the fragment context.
         */
        override fun labelFor(item: MoneycardReport): String {
            return CardLabel(item).resolve(requireContext())
        }

        /**
         * Builds the drop-down rows and highlights the row at the adapter's selected position.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val report: MoneycardReport
            val itemView: View
            // A new row is inflated and tagged with the report at this position.
            if (convertView == null) {
                report = cards[position]
                itemView = inflater.inflate(R.layout.item_simple_text_drop_down, parent, false)
                itemView.tag = report
            } else {
                // A reused row takes its report from the tag it was given when inflated.
                report = convertView.tag as MoneycardReport
                itemView = convertView
            }
            // The inflated layout's root is expected to be a TextView.
            val textView = itemView as TextView
            textView.text = CardLabel(report).resolve(requireContext())
            // Highlight the currently selected card
            if (position == selectedPosition) {
                // Selected row uses white text on dark blue; the others use the reverse.
                textView.setTextColor(getFragmentColor(R.color.white))
                textView.setBackgroundColor(getFragmentColor(R.color.dark_blue))
            } else {
                textView.setTextColor(getFragmentColor(R.color.dark_blue))
                textView.setBackgroundColor(getFragmentColor(R.color.white))
            }
            return itemView
        }
    }
}
