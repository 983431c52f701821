/*
 * Builds each cart row in code, with no layout file: a name text that fills the width and, unless
 * the adapter is read-only, "+" and remove texts after it. Each row is bound to the dish at its
 * position, and every click goes to the DishActionListener with that dish.
 */
package adapters

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvora.tbapp.R
import com.alvora.tbapp.features.dish.models.Dish
import listeners.DishActionListener

/**
 * The cart's dishes, one row each: its name and quantity (a tap opens it to edit), "+" for one more
 * and the remove button. [isReadOnly] leaves out the buttons.
 */
class ShoppingCartAdapter(
    private val context: Context,
    private val listener: DishActionListener,
    private val isReadOnly: Boolean,
) : RecyclerView.Adapter<ShoppingCartAdapter.DishHolder>() {

    private val dishes = ArrayList<Dish>()

    /**
     * The holder keeps all three views even when read-only, where add and remove are created but
     * never put in the row.
     */
    class DishHolder(val row: LinearLayout, val name: TextView, val add: TextView, val remove: TextView) : RecyclerView.ViewHolder(row)

    fun replace(items: List<Dish>) {
        dishes.clear()
        dishes.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount() = dishes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DishHolder {
        val row = LinearLayout(context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Width 0 with weight 1 lets the name take whatever width the buttons leave.
        val name = TextView(context).apply { layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f) }
        val add = TextView(context).apply { text = "+" }
        val remove = TextView(context).apply { setText(R.string.page_checkout_remove_dish) }
        row.addView(name)
        // The choice is made per holder from the constructor flag, so it stays the same for the
        // adapter's lifetime.
        if (!isReadOnly) {
            row.addView(add)
            row.addView(remove)
        }
        return DishHolder(row, name, add, remove)
    }

    override fun onBindViewHolder(holder: DishHolder, position: Int) {
        val dish = dishes[position]
        // The quantity comes before the name: a quantity of 2 and "Pizza" give "2 × Pizza".
        holder.name.text = "${dish.quantity} × ${dish.dishName}"
        // Listeners are set on every bind and capture this dish, replacing those of the holder's
        // previous dish. The row stays tappable for editing even when read-only.
        holder.row.setOnClickListener { listener.onDishEdit(dish) }
        holder.add.setOnClickListener { listener.onDishAdd(dish) }
        holder.remove.setOnClickListener { listener.onDishRemove(dish) }
    }
}
