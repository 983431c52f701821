/*
 * Holds a card image, the holder name, the card status text and a separate action image for a
 * money card row; the two image views come from distinct ids, money_card_item_image and
 * money_card_item_action_image.
 */
package norsara.com.gencycler

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.alvora.tbapp.R

class MoneyCardViewHolder(view: View) : GencyclerHolder(view) {
    val moneyCardItemImage: AppCompatImageView = findView(R.id.money_card_item_image)
    val moneyCardItemHolderName: AppCompatTextView = findView(R.id.money_card_item_holder_name)
    val moneyCardItemCardStatus: AppCompatTextView = findView(R.id.money_card_item_card_status)
    val moneyCardItemActionImage: AppCompatImageView = findView(R.id.money_card_item_action_image)
}
