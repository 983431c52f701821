/*
 * Holds the views of a dish row: image, name, age-restriction badge, the after-discount and
 * regular prices, side dish, user name, click area, quantity controls and remove text. Each one is
 * found by id and cast once when the holder is built. A layout with the wrong view type under one
 * of these ids fails at that point, not later during binding.
 */
package norsara.com.gencycler

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alvora.tbapp.R

class CheckoutDishViewHolder(view: View) : GencyclerHolder(view) {

    val dishItemDishImage: AppCompatImageView = findView(R.id.dish_item_dish_image) as AppCompatImageView
    val dishItemDishNameText: AppCompatTextView = findView(R.id.dish_item_dish_name_text) as AppCompatTextView
    /**
     * The age-restriction label is an image view, not text.
     */
    val dishItemDishAgeRestrictionLabel: AppCompatImageView =
        findView(R.id.dish_item_dish_age_restriction_label) as AppCompatImageView
    val dishItemDishAfterDiscountText: AppCompatTextView =
        findView(R.id.dish_item_dish_after_discount_text) as AppCompatTextView
    val dishItemDishPriceText: AppCompatTextView = findView(R.id.dish_item_dish_price_text) as AppCompatTextView
    val dishItemDishSideDish: AppCompatTextView = findView(R.id.dish_item_dish_side_dish) as AppCompatTextView
    val dishItemDishUserNameText: AppCompatTextView = findView(R.id.dish_item_dish_user_name_text) as AppCompatTextView
    /**
     * Kept as a plain View with no cast, so any view type under this id is accepted.
     */
    val dishItemDishClickLayout: View = findView(R.id.dish_item_dish_click_layout)
    val dishItemDishQuantityLayout: ConstraintLayout =
        findView(R.id.dish_item_dish_quantity_layout) as ConstraintLayout
    /**
     * The decrease and increase controls are image views rather than buttons.
     */
    val dishItemDishQuantityDecreaseButton: AppCompatImageView =
        findView(R.id.dish_item_dish_quantity_decrease_button) as AppCompatImageView
    val dishItemDishQuantityText: AppCompatTextView = findView(R.id.dish_item_dish_quantity_text) as AppCompatTextView
    val dishItemDishQuantityIncreaseButton: AppCompatImageView =
        findView(R.id.dish_item_dish_quantity_increase_button) as AppCompatImageView
    val dishItemRemoveDishText: AppCompatTextView = findView(R.id.dish_item_remove_dish_text) as AppCompatTextView
}
