package usersadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvora.tbapp.R
import com.alvora.tbapp.features.account.models.assigned.AssignedUser
import norsara.com.gencycler.AssignedUserViewHolder
import norsara.com.gencycler.listeners.OnItemClickedListener

/**
 * Lists the users a dish can be assigned to, one name per row; a tapped row goes to [listener]
 * with its user and position.
 */
class AssignedUsersAdapter(
    private val context: Context,
    assignedUsers: Array<AssignedUser>,
    private val listener: OnItemClickedListener<AssignedUser>,
) : RecyclerView.Adapter<AssignedUserViewHolder>() {

    private val items = assignedUsers.toMutableList()

    /** Shows [users] in place of the current rows. */
    fun replace(users: List<AssignedUser>) {
        items.clear()
        items.addAll(users)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssignedUserViewHolder =
        AssignedUserViewHolder(LayoutInflater.from(context).inflate(R.layout.item_assigned_user, parent, false))

    override fun onBindViewHolder(holder: AssignedUserViewHolder, position: Int) {
        val user = items[position]
        holder.assignedUserItemName.text = user.name
        holder.onClicked { listener.onItemClicked(user, holder.bindingAdapterPosition) }
    }
}
