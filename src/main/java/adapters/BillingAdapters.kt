/*
 * Three RecyclerView adapters for the billing report, plus a click relay. The orders and
 * transactions adapters each send a tapped row to their own ItemClickHandler, which drops the tap
 * while no listener is set. The payments adapter takes no clicks. Amounts are formatted with a
 * shekel sign and at most two decimals.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.billing.report2.getRouteIcon
import com.alvora.tbapp.R
import com.alvora.tbapp.features.billing.models.Transaction
import com.alvora.tbapp.features.billing.models.UserActiveOrder
import norsara.com.annotations.annotations.GencyclerModel
import norsara.com.gencycler.PaymentReportViewHolder
import norsara.com.gencycler.TransactionViewHolder
import norsara.com.gencycler.UserActiveOrderViewHolder
import norsara.com.gencycler.listeners.OnItemClickedListener
import payments.PaymentMethodLabel
import payments.report.PaymentReport
import java.text.DecimalFormat

/** Hands a tapped row to the listener set or attached, if any. */
class ItemClickHandler {
    /**
     * The listener is null until it is set or attached, and null again after detach. Taps in
     * between are dropped.
     */
    private var listener: OnItemClickedListener<GencyclerModel>? = null

    fun setListener(listener: OnItemClickedListener<GencyclerModel>?) {
        this.listener = listener
    }

    /**
     * attach and detach are shorthands for setListener. Attaching therefore replaces any earlier
     * listener instead of adding a second one.
     */
    fun attach(listener: OnItemClickedListener<GencyclerModel>) = setListener(listener)

    fun detach() = setListener(null)

    fun onClicked(item: GencyclerModel, position: Int) {
        listener?.onItemClicked(item, position)
    }
}

/** The billing report's active orders (item_active_order): route, restaurant, order time and arrival; a tap goes to [clickHandler]. */
class ActiveOrdersAdapter(context: Context) : RecyclerView.Adapter<UserActiveOrderViewHolder>() {
    private val inflater = LayoutInflater.from(context)
    private val items = ArrayList<UserActiveOrder>()
    val clickHandler = ItemClickHandler()

    fun replace(orders: List<UserActiveOrder>) {
        items.clear()
        items.addAll(orders)
        notifyDataSetChanged()
    }

    /**
     * clear is replace with an empty list, so it also redraws every row.
     */
    fun clear() = replace(emptyList())

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        UserActiveOrderViewHolder(inflater.inflate(R.layout.item_active_order, parent, false))

    override fun onBindViewHolder(holder: UserActiveOrderViewHolder, position: Int) {
        val order = items[position]
        holder.activeOrderItemTypeImg.setImageResource(getRouteIcon(order.deliveryMethod))
        holder.activeOrderItemRestaurantName.text = order.restaurantName
        holder.activeOrderItemOrderType.text = order.orderStatus
        // The order formats its own time from orderTimeMillis.
        holder.activeOrderItemOrderTime.text = order.createDisplayDate(order.orderTimeMillis)
        holder.activeOrderItemArrivalTime.text = order.orderArrivalTime
        // The position is read when the row is tapped, not when it is bound.
        holder.onClicked { clickHandler.onClicked(order, holder.bindingAdapterPosition) }
    }
}

/** The billing report's transactions (item_transaction): route, restaurant, date and amount; a tap goes to [itemClickHandler]. */
class TransactionsAdapter(context: Context) : RecyclerView.Adapter<TransactionViewHolder>() {
    private val inflater = LayoutInflater.from(context)
    /**
     * The pattern prints the shekel sign and then the amount with up to two decimals and no
     * trailing zeros. For example, 12.5 gives ₪12.5, 12.0 gives ₪12 and 3.456 rounds to ₪3.46.
     */
    private val amountFormat = DecimalFormat("\u20AA#.##")
    /**
     * elements is public and has no replace method. Callers fill it directly and must send their
     * own notify call. clear is the only method here that notifies.
     */
    val elements = ArrayList<Transaction>()
    val itemClickHandler = ItemClickHandler()

    fun clear() {
        elements.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount() = elements.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TransactionViewHolder(inflater.inflate(R.layout.item_transaction, parent, false))

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        val transaction = elements[position]
        // The transaction's type code picks the route icon through the same getRouteIcon helper
        // that the orders call with their delivery method.
        holder.transactionItemTypeImg.setImageResource(getRouteIcon(transaction.transactionType.type))
        holder.transactionItemRestaurantName.text = transaction.resName
        holder.transactionItemOrderTime.text = transaction.createDisplayDate()
        holder.transactionItemStatus.text = amountFormat.format(transaction.transactionAmount)
        holder.onClicked { itemClickHandler.onClicked(transaction, holder.bindingAdapterPosition) }
    }
}

/** The billing report's payment methods (item_payment_transactions_overview): each method, its card and its total. */
internal class PaymentsAdapter(private val context: Context) : RecyclerView.Adapter<PaymentReportViewHolder>() {
    private val inflater = LayoutInflater.from(context)
    private val amountFormat = DecimalFormat("\u20AA#.##")
    /**
     * Same pattern and same public, caller-filled list as in the transactions adapter.
     */
    val elements = ArrayList<PaymentReport>()

    fun clear() {
        elements.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount() = elements.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PaymentReportViewHolder(inflater.inflate(R.layout.item_payment_transactions_overview, parent, false))

    override fun onBindViewHolder(holder: PaymentReportViewHolder, position: Int) {
        val report = elements[position]
        // Every payment row gets the same card icon, whatever the payment method.
        holder.paymentTransactionOverviewItemCardImg.setImageResource(R.drawable.ic_add_credit_card)
        // PaymentMethodLabel builds the method's name from the report and needs the context to
        // resolve it.
        holder.paymentTransactionOverviewItemCardName.text = PaymentMethodLabel(report).resolve(context)
        holder.paymentTransactionOverviewItemCardIdentifier.text = report.cardLastDigits
        holder.paymentTransactionOverviewItemSum.text = amountFormat.format(report.total)
    }
}
