/*
 * Shows the order-details card on the order confirmation screen. Init inflates the layout, checks
 * that every required child view exists, and gathers the views into a binding. When bindOrder is
 * called, it turns the optional address and route info into plain strings and passes them to
 * populateDetails. populateDetails picks delivery or pickup wording by the selected route and by
 * whether the business is a grocery store, putting order-specific values in bold after
 * resource-based prefixes. The two visibility setters work apart from binding, so callers can
 * toggle the disclaimers before or after bindOrder.
 */
package com.alvora.tbapp.features.order.post.orderconfirmation.views

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleObserver
import com.alvora.tbapp.R
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import databinding.OrderDetailsViewBinding
import extensions.getCompatColor
import extensions.setDisclaimerText
import norsara.com.core.views.show
import listeners.ViewClickListener
import orderinfo.DeliveryAddressInfo
import orderinfo.OrderRouteInfo
import spans.appendStylized

class OrderDetailsView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0), LifecycleObserver {

    // Holds the ten child views found in init. It is assigned only there, so later methods reach
    // the views without lookups and can assume none is missing.
    val binding: OrderDetailsViewBinding

    init {
        // Inflates with this view as the parent and attaches the result, so the lookups below
        // search the inflated children through this.
        LayoutInflater.from(context).inflate(R.layout.view_order_details, this)
        // Builds the exception for a missing view and names its resource, so a layout that lacks
        // an ID fails at construction with a readable message.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        val odDisclaimer: ConstraintLayout = ViewBindings.findChildViewById(this, R.id.order_confirmation_page_od_disclaimer)
            ?: throw missingView(R.id.order_confirmation_page_od_disclaimer)
        // The disclaimer image is looked up only to require that it exists; it is not kept in the
        // binding.
        ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.order_confirmation_page_od_disclaimer_img)
            ?: throw missingView(R.id.order_confirmation_page_od_disclaimer_img)
        val odDisclaimerText: AppCompatTextView = ViewBindings.findChildViewById(this, R.id.order_confirmation_page_od_disclaimer_text)
            ?: throw missingView(R.id.order_confirmation_page_od_disclaimer_text)
        val addressDetails: AppCompatTextView = ViewBindings.findChildViewById(this, R.id.view_order_address_details)
            ?: throw missingView(R.id.view_order_address_details)
        val deliveryNotes: AppCompatTextView = ViewBindings.findChildViewById(this, R.id.view_order_delivery_notes)
            ?: throw missingView(R.id.view_order_delivery_notes)
        val detailsTitle: AppCompatTextView = ViewBindings.findChildViewById(this, R.id.view_order_details_title)
            ?: throw missingView(R.id.view_order_details_title)
        val futureDisclaimer: AppCompatTextView = ViewBindings.findChildViewById(this, R.id.view_order_future_disclaimer)
            ?: throw missingView(R.id.view_order_future_disclaimer)
        val orderArrival: AppCompatTextView = ViewBindings.findChildViewById(this, R.id.view_order_order_arrival)
            ?: throw missingView(R.id.view_order_order_arrival)
        val orderTime: AppCompatTextView = ViewBindings.findChildViewById(this, R.id.view_order_order_time)
            ?: throw missingView(R.id.view_order_order_time)
        val restaurantName: AppCompatTextView = ViewBindings.findChildViewById(this, R.id.view_order_restaurant_name)
            ?: throw missingView(R.id.view_order_restaurant_name)
        val restaurantPhone: AppCompatTextView = ViewBindings.findChildViewById(this, R.id.view_order_restaurant_phone)
            ?: throw missingView(R.id.view_order_restaurant_phone)
        // Arguments follow the binding's constructor order; none can be null here, because each
        // lookup above throws otherwise.
        binding = OrderDetailsViewBinding(
            odDisclaimer,
            odDisclaimerText,
            addressDetails,
            deliveryNotes,
            detailsTitle,
            futureDisclaimer,
            orderArrival,
            orderTime,
            restaurantName,
            restaurantPhone
        )
    }

    // Entry point for filling the card. A null info object gives empty strings or null fields
    // instead of failing. For example, a null deliveryAddressInfo gives an empty name, address and
    // phone, so the labels still show with nothing bold after them.
    fun bindOrder(
        selectedRoute: SelectedRoute,
        deliveryAddressInfo: DeliveryAddressInfo?,
        orderRouteInfo: OrderRouteInfo?,
        orderArrival: String,
        orderTime: String,
        type: BusinessType?
    ) {
        val restaurantName = deliveryAddressInfo?.restaurantName.orEmpty()
        val restaurantAddress = deliveryAddressInfo?.restaurantAddress.orEmpty()
        val restaurantPhone = deliveryAddressInfo?.restaurantPhone.orEmpty()
        // The route's delivery address and notes stay nullable here; populateDetails turns a null
        // address into an empty string and treats null notes like empty ones.
        populateDetails(
            selectedRoute,
            restaurantName,
            restaurantAddress,
            restaurantPhone,
            orderRouteInfo?.deliveryAddress,
            orderRouteInfo?.deliveryNotes,
            orderArrival,
            orderTime,
            type
        )
    }

    // Rewrites the title, name and address lines for the given route, then always sets the order
    // time, the phone line and the future disclaimer text. Only the DELIVERY branch touches the
    // arrival and notes lines, so for PICKUP or any other route those lines keep whatever text and
    // visibility they had before.
    private fun populateDetails(
        route: SelectedRoute,
        restaurantName: String?,
        restaurantAddress: String,
        restaurantPhone: String,
        deliveryAddress: String?,
        deliveryNotes: String?,
        orderArrival: String,
        orderTime: String,
        type: BusinessType?
    ) {
        // Runs the imported show() on the whole card on every call, before any line is set.
        show()

        // will display delivery or pickup details accordingly.
        when (route) {
            // Here the address line shows the customer's delivery address, not the restaurant's,
            // and the title and name prefix use delivery wording.
            SelectedRoute.DELIVERY -> {
                binding.viewOrderDetailsTitle.setText(R.string.page_order_confirmation_delivery_details_title)
                with(SpannableStringBuilder()) {
                    // Grocery stores get their own name prefix; a null type or any other type
                    // falls back to the restaurant wording.
                    val resTextId = if (type == BusinessType.GROCERY_STORE) {
                        R.string.page_order_confirmation_delivery_grocery_name
                    } else {
                        R.string.page_order_confirmation_delivery_restaurant_name
                    }
                    append(context.getText(resTextId))
                    // The bold span covers only the appended name. With an 11-character prefix and
                    // the name "Pizza", the span runs from index 11 to 16 and the prefix stays
                    // regular.
                    append(restaurantName, StyleSpan(Typeface.BOLD), 0)
                    binding.viewOrderRestaurantName.text = this
                }
                with(SpannableStringBuilder()) {
                    append(context.getText(R.string.page_order_confirmation_delivery_address))
                    append(deliveryAddress.orEmpty(), StyleSpan(Typeface.BOLD), 0)
                    binding.viewOrderAddressDetails.text = this
                }
                with(binding.viewOrderOrderArrival) {
                    // An empty arrival string hides the whole line instead of showing a bare
                    // prefix.
                    if (orderArrival.isNotEmpty()) {
                        with(SpannableStringBuilder()) {
                            val textId = if (route.isDelivery()) {
                                R.string.page_order_confirmation_order_delivery_arrival
                            } else {
                                R.string.page_order_confirmation_order_pickup_arrival
                            }
                            append(context.getText(textId))
                            append(orderArrival, StyleSpan(Typeface.BOLD), 0)
                            text = this
                        }
                        isVisible = true
                    } else {
                        isVisible = false
                    }
                }
                with(binding.viewOrderDeliveryNotes) {
                    // Null or empty notes hide the line; otherwise the notes follow the prefix as
                    // plain text with no bold span.
                    if (!deliveryNotes.isNullOrEmpty()) {
                        with(SpannableStringBuilder()) {
                            // Qualified so the string comes from this card's context rather than
                            // from the notes TextView, which is the receiver of the enclosing
                            // with.
                            append(
                                this@OrderDetailsView.context
                                    .getText(R.string.page_order_confirmation_delivery_address_note)
                            )
                            append(deliveryNotes)
                            text = this
                        }
                        isVisible = true
                    } else {
                        isVisible = false
                    }
                }
            }
            // Pickup shows the restaurant's own address from deliveryAddressInfo instead of the
            // customer's delivery address.
            SelectedRoute.PICKUP -> {
                binding.viewOrderDetailsTitle.setText(R.string.page_order_confirmation_pickup_details_title)
                with(SpannableStringBuilder()) {
                    val resTextId = if (type == BusinessType.GROCERY_STORE) {
                        R.string.page_order_confirmation_pickup_grocery_name
                    } else {
                        R.string.page_order_confirmation_pickup_restaurant_name
                    }
                    append(context.getText(resTextId))
                    append(restaurantName, StyleSpan(Typeface.BOLD), 0)
                    binding.viewOrderRestaurantName.text = this
                }
                with(SpannableStringBuilder()) {
                    append(context.getText(R.string.page_order_confirmation_pickup_restaurant_address))
                    append(restaurantAddress, StyleSpan(Typeface.BOLD), 0)
                    binding.viewOrderAddressDetails.text = this
                }
            }
            else -> {
            }
        }

        // The order time line is set and shown for every route; an empty orderTime still shows the
        // prefix alone.
        with(binding.viewOrderOrderTime) {
            with(SpannableStringBuilder()) {
                append(context.getText(R.string.page_order_confirmation_order_time))
                append(orderTime, StyleSpan(Typeface.BOLD), 0)
                text = this
            }
            isVisible = true
        }

        // The phone number is appended in bold and in the deep_sky_blue colour; both spans reach
        // appendStylized as varargs through the spread operator.
        with(SpannableStringBuilder()) {
            append(context.getText(R.string.page_order_confirmation_restaurant_phone_text))
            val color = getCompatColor(context, R.color.deep_sky_blue)
            val boldStyle = StyleSpan(Typeface.BOLD)
            val colorStyle = ForegroundColorSpan(color)
            val styles = arrayOf(boldStyle, colorStyle)
            appendStylized(restaurantPhone, *styles)
            binding.viewOrderRestaurantPhone.apply {
                text = this@with
                // Each bind replaces the previous listener, and the new one captures this call's
                // restaurantPhone, so a tap uses the most recently bound number.
                setOnClickListener(object : ViewClickListener() {
                    override fun onViewClicked(v: View) {
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call; Uri.fromParts encodes the number as the scheme-specific
                        // part of a tel URI.
                        val intent = Intent(
                            Intent.ACTION_DIAL,
                            Uri.fromParts("tel", restaurantPhone, null)
                        )

                        // Started from the card's context with no extra options.
                        ContextCompat.startActivity(this@OrderDetailsView.context, intent, null)
                    }
                })
            }
        }

        // Only the text is set here. Visibility is left to setFutureDisclaimerVisibility, so the
        // order of the two calls does not change whether the disclaimer shows.
        binding.viewOrderFutureDisclaimer.setDisclaimerText(
            context.getString(R.string.dialog_order_options_future_disclaimer)
        )
    }

    // Changes only visibility and can be called any time after construction, independent of
    // bindOrder.
    fun setFutureDisclaimerVisibility(visible: Boolean) {
        binding.viewOrderFutureDisclaimer.isVisible = visible
    }

    // Always makes the block visible and replaces its text with orderNotes. No call in this view
    // hides it again, so an empty string leaves an empty visible block.
    fun setOdDisclaimerVisibility(orderNotes: String) {
        binding.orderConfirmationPageOdDisclaimer.isVisible = true
        binding.orderConfirmationPageOdDisclaimerText.text = orderNotes
    }
}
