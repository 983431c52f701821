/*
 * Shows UserAddress rows in a RecyclerView. replace copies a new list into the adapter's own list
 * and redraws every row. Each bound row shows the address text and a type icon, and reports clicks
 * with the row's current position.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvora.tbapp.R
import com.alvora.tbapp.features.location.models.user.UserAddress
import norsara.com.gencycler.UserAddressViewHolder
import norsara.com.gencycler.listeners.OnItemClickedListener

/**
 * The user's saved addresses, each with its home or office icon; a click goes to [listener].
 */
class AddressListAdapter(
    private val context: Context,
    private val listener: OnItemClickedListener<UserAddress>
) : RecyclerView.Adapter<UserAddressViewHolder>() {

    /**
     * The adapter keeps its own copy, so later changes to a list passed to replace do not reach
     * it.
     */
    private val items = mutableListOf<UserAddress>()

    fun replace(newItems: List<UserAddress>) {
        items.clear()
        items.addAll(newItems)
        // All rows are redrawn, with no diffing or animation.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = UserAddressViewHolder(
        LayoutInflater.from(context).inflate(R.layout.item_address, parent, false)
    )

    override fun onBindViewHolder(holder: UserAddressViewHolder, position: Int) {
        val item = items[position]
        // addressString is shown when present; addressDisplayName is used only when addressString
        // is null.
        holder.userAddressItemAddressName.text = item.addressString ?: item.addressDisplayName
        holder.userAddressItemAddressType.setImageResource(
            if (item.isCompanyAddress) R.drawable.ic_office_address else R.drawable.ic_home_address
        )
        // The position is read at tap time, so a row that moved since it was bound reports where
        // it is now.
        holder.onClicked { listener.onItemClicked(item, holder.bindingAdapterPosition) }
    }
}
