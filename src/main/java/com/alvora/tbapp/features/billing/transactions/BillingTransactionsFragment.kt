/*
 * Shows a billing report of payment transactions, with a total amount and an optional spinner for
 * choosing which payment card's transactions to list. The activity-scoped BillingViewModel pushes
 * a payment summary, which this fragment splits into a list of card selections and a matching list
 * of spinner labels. Choosing a spinner entry shows that selection's total and diffs its
 * transactions into the recycler. Tapping a transaction logs an analytics event and opens a
 * terminal, barcode or order-review screen. A true result under "is_order_reviewed_key" makes the
 * view model reload the transactions.
 */
package com.alvora.tbapp.features.billing.transactions

import adapters.TransactionsAdapter
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseBindingFragment
import billingsummary.PaymentSummary
import by.kirich1409.viewbindingdelegate.viewBinding
import cards.CardSelection
import cardselection.CardSelectionItem
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseAppParams
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import com.alvora.tbapp.databinding.FragmentBillingTransactionsBinding
import com.alvora.tbapp.features.billing.models.OrderAction
import com.alvora.tbapp.features.billing.models.OrderData
import com.alvora.tbapp.features.billing.models.Review
import com.alvora.tbapp.features.billing.models.Transaction
import com.alvora.tbapp.features.billing.models.TransactionType
import com.alvora.tbapp.features.payments.models.PaymentMethod
import decorations.DividerDecoration
import diff.ListDiffCallback
import dropdown.DropDownAdapter
import analytics2.AnalyticsEvent
import analytics2.TrackerType
import extensions.color
import extensions.listenForResult
import app.extensions.navigate as navTo
import extensions.toPx
import flows.FlowObserver
import norsara.com.annotations.annotations.GencyclerModel
import norsara.com.core.resources.dpToPx
import norsara.com.core.views.hide
import norsara.com.core.views.show
import norsara.com.gencycler.listeners.OnItemClickedListener
import java.text.DecimalFormat
import app.billing.ui.BillingToVoucherInfoAction as BarCodeArgs
import app.billing.ui.BillingToTransactionInfoAction as OrderReviewArgs
import navigation.TerminalTransactionArgs
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import state.LoadState
import analytics.AnalyticsTracker
import billing.viewmodel.BillingViewModel

class BillingTransactionsFragment : BaseBindingFragment(R.layout.fragment_billing_transactions), OnItemClickedListener<GencyclerModel> {
    private val binding by viewBinding(FragmentBillingTransactionsBinding::bind)
    /**
     * Created in onCreate rather than onViewCreated, so the same adapter and its rows are kept
     * when the fragment's view is torn down and rebuilt.
     */
    private lateinit var transactionsAdapter: TransactionsAdapter
    private lateinit var cardSelectionAdapter: BillingTransactionsFragment.CardSelectionAdapter

    /**
     * Scoped to the host activity, so other fragments of that activity that ask for a
     * BillingViewModel share this instance and its load state.
     */
    private val viewModel by activityViewModel<BillingViewModel>()
    /**
     * The pattern keeps at most two decimals and drops trailing zeros. For example, 12.0 prints as
     * "₪12", 12.5 as "₪12.5" and 3.456 as "₪3.46".
     */
    private val amountFormat = DecimalFormat("₪#.##")
    /**
     * Index 0 is always the combined entry for all payment methods, and later indexes follow
     * summary.cards in its iteration order. Spinner positions index into this list.
     */
    private val cardSelections = mutableListOf<CardSelection>()
    /**
     * Spinner labels read by CardSelectionAdapter.getView. A label for index 0 is added only when
     * there are two or more cards.
     */
    private val cardNames = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The click handler is attached here and detached in onDestroy, so it spans the whole
        // fragment lifetime and not just the view's.
        transactionsAdapter = TransactionsAdapter(requireContext()).also { it.itemClickHandler.attach(this) }
        cardSelectionAdapter = CardSelectionAdapter(requireContext())
    }

    override fun onDestroy() {
        transactionsAdapter.itemClickHandler.detach()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is unhooked here to stop it from keeping a
        // reference to the destroyed RecyclerView.
        binding.billingTransactionsFragmentTransactionsRecycler.adapter = null
        super.onDestroyView()
    }

    override fun onItemClicked(model: GencyclerModel, position: Int) {
        // Every row is assumed to be a Transaction, and any other model type throws a
        // ClassCastException here.
        model as Transaction
        AnalyticsTracker.track(
            AnalyticsEvent(
                FirebaseEventName.HAS_CLICKED_ON_TRANSACTION_IN_BILLING_REPORT.eventName,
                mapOf(
                    FirebaseAppParams.RESTAURANT_NAME.param to model.resName,
                    FirebaseAppParams.TRANSACTION_TYPE.param to model.transactionType.type
                ),
                arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
        // Terminal transactions are checked first, so a terminal transaction also flagged as a
        // barcode order still opens the terminal screen.
        if (model.transactionType == TransactionType.TERMINAL) {
            navTo(TerminalTransactionArgs(model), this)
        } else if (model.isBarCodeOrder) {
            navTo(BarCodeArgs(model), this)
        } else {
            val orderData = OrderData(
                orderId = model.orderId,
                restaurantId = model.resId,
                restaurantName = model.resName,
                transactionType = model.transactionType,
                actionState = when {
                    // A positive reviewId means a review already exists. For example, reviewId 5
                    // with editReviewDisabled false gives EDIT_REVIEW, while reviewId 0 with
                    // addReviewDisabled true gives NONE.
                    model.reviewId > 0 -> {
                        when {
                            model.editReviewDisabled -> OrderAction.SHOW_REVIEW
                            else -> OrderAction.EDIT_REVIEW
                        }
                    }
                    else -> {
                        when {
                            model.addReviewDisabled -> OrderAction.NONE
                            else -> OrderAction.ADD_REVIEW
                        }
                    }
                },
                review = Review(
                    id = model.reviewId,
                    date = model.reviewDate,
                    rank = model.reviewsRank,
                    text = model.reviewText,
                    enabled = model.addReviewDisabled.not() || model.editReviewDisabled.not(),
                ),
            )
            navTo(OrderReviewArgs(orderData), this)
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val divider = DividerDecoration(requireContext()).apply {
            setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.money_card_adapter_divider))
            // Inset of 40, converted to pixels by toPx.
            padding = 40.toPx()
        }
        binding.run {
            billingTransactionsFragmentTransactionsRecycler.run {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = transactionsAdapter
                addItemDecoration(divider)
            }
            billingTransactionsFragmentCardSelectionSpinner.run {
                setAdapter(cardSelectionAdapter)
                // The position indexes cardSelections directly, so the label shown at a position
                // comes from cardNames while the data comes from cardSelections at the same index.
                selectionListeners.add { position ->
                    val selection = cardSelections[position]
                    binding.billingTransactionsFragmentTotalValue.text = amountFormat.format(selection.totalAmount)
                    // Diff against the current rows before swapping in the selected card's transactions
                    val diffResult = DiffUtil.calculateDiff(
                        ListDiffCallback(transactionsAdapter.elements, selection.transactions)
                    )
                    // The shared element list is mutated in place before the precomputed diff is
                    // dispatched. The adapter therefore already holds the new rows when the
                    // insert, remove and change notifications reach the RecyclerView.
                    transactionsAdapter.elements.clear()
                    transactionsAdapter.elements.addAll(selection.transactions)
                    diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(transactionsAdapter))
                }
                setDropDownBackgroundResource(R.drawable.billing_report_spinner_drop_down_bg)
            }
        }
        FlowObserver(viewLifecycleOwner, viewModel.loadState) { state ->
            when (state) {
                is LoadState.Loading -> transactionsAdapter.clear()
                else -> Unit
            }
        }
        FlowObserver(viewLifecycleOwner, viewModel.paymentSummary) { summary: PaymentSummary? ->
            if (summary == null) return@FlowObserver
            if (summary.cards.isEmpty()) {
                binding.billingTransactionsFragmentCardSelectionSpinner.hide()
                binding.billingTransactionsFragmentTotalValue.text = amountFormat.format(summary.totalAmount)
                // With no cards, the list is emptied rather than filled from summary.transactions,
                // and only the overall total is shown.
                transactionsAdapter.clear()
            } else {
                binding.billingTransactionsFragmentCardSelectionSpinner.show()
                // Width of 180 dp, converted to pixels.
                binding.billingTransactionsFragmentCardSelectionSpinner.setDropDownWidth(180.dpToPx())
                cardNames.clear()
                cardSelections.clear()
                // First entry holds the totals of all payment methods
                cardSelections.add(
                    CardSelection(
                        PaymentMethod.CUSTOM,
                        "",
                        summary.transactions,
                        summary.totalAmount
                    )
                )
                // The "all payments" label is added only for two or more cards. With exactly one
                // card, cardNames holds just that card's title at index 0, while cardSelections
                // holds the combined entry at index 0 and the card at index 1.
                if (summary.cards.size > 1) {
                    cardNames.add(getString(R.string.page_billing_report_all_payments))
                }
                for (selection in summary.cards.values) {
                    cardSelections.add(selection)
                    cardNames.add(CardSelectionItem(selection).title(requireContext()))
                }
                cardSelectionAdapter.items.clear()
                cardSelectionAdapter.items.addAll(cardNames)
                cardSelectionAdapter.notifyDataSetChanged()
                cardSelectionAdapter.notifyDataSetChanged()
                // Points the spinner at the first entry after the labels have been rebuilt.
                binding.billingTransactionsFragmentCardSelectionSpinner.selectedPosition = 0
                // With a single label there is nothing to choose, so the spinner is disabled.
                binding.billingTransactionsFragmentCardSelectionSpinner.setEnabled(cardNames.size > 1)
            }
        }
        listenForResult("is_order_reviewed_key") { isReviewed: Boolean ->
            if (isReviewed) {
                // Reloads with orderSuccess = true only when the review screen reports true. A
                // false result leaves the list as it is.
                viewModel.loadTransactions(orderSuccess = true)
            }
        }
    }

    inner class CardSelectionAdapter(context: Context) : DropDownAdapter(context) {
        /**
         * Items are the plain label strings from cardNames, so the cast to String holds for every
         * item added here.
         */
        override fun itemText(item: Any): String = item as String

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val label: String
            val view: View
            if (convertView == null) {
                // Text is read from the outer fragment's cardNames, not from the adapter's items,
                // so both lists must hold the same labels at each position.
                label = cardNames[position]
                view = inflater.inflate(R.layout.item_simple_text_drop_down, parent, false).apply {
                    // The label is kept in the tag and refreshed from cardNames whenever the view
                    // is reused.
                    tag = label
                }
            } else {
                label = cardNames[position]
                view = convertView.apply { tag = label }
            }
            (view as TextView).apply {
                setText(label)
                when (position) {
                    // The row whose position equals selectedPosition is drawn white on dark blue.
                    // Every other row is dark blue on white.
                    selectedPosition -> {
                        setTextColor(color(R.color.white))
                        setBackgroundColor(color(R.color.dark_blue))
                    }
                    else -> {
                        setTextColor(color(R.color.dark_blue))
                        setBackgroundColor(color(R.color.white))
                    }
                }
            }
            return view
        }
    }
}
