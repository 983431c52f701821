/*
 * Holds the logo, name, address and distance views of a restaurant row for mobile payment. All
 * four are val properties, assigned through findView in declaration order when the holder is
 * constructed and never reassigned afterwards.
 */
package norsara.com.gencycler

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.alvora.tbapp.R

class MobilePaymentRestaurantViewHolder(view: View) : GencyclerHolder(view) {
    val itemMobilePaymentRestaurantLogo: AppCompatImageView = findView(R.id.item_mobile_payment_restaurant_logo)
    val itemMobilePaymentRestaurantName: AppCompatTextView = findView(R.id.item_mobile_payment_restaurant_name)
    val itemMobilePaymentRestaurantAddress: AppCompatTextView = findView(R.id.item_mobile_payment_restaurant_address)
    val itemMobilePaymentRestaurantDistance: AppCompatTextView = findView(R.id.item_mobile_payment_restaurant_distance)
}
