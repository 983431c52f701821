/*
 * Turns an auto-complete text field into a drop-down picker that cannot be typed in. Clicking the
 * field opens or closes the popup, and picking an item stores its index in selectedPosition. The
 * shown text is rebuilt from the adapter whenever the selection, emptyText or the adapter changes.
 * Each new position goes to every listener in selectionListeners. When the adapter is a
 * MaterialSpinnerAdapter, one of those listeners writes the position into the adapter and
 * refreshes it. The caller's item click listener is kept aside and is called after the selection
 * is stored.
 */
package com.alvora.tbapp.views.spinner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.Filterable
import android.widget.ListAdapter
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import listeners.ViewClickListener

class MaterialSpinner(context: Context, attrs: AttributeSet?) : AppCompatAutoCompleteTextView(context, attrs) {
    val selectionListeners = mutableSetOf<(Int) -> Unit>()
    private var onItemClickListener: AdapterView.OnItemClickListener? = null
    private var adapterSelectionListener: ((Int) -> Unit)? = null

    var emptyText: CharSequence? = null
        set(value) {
            field = value
            updateDisplayText()
        }

    var selectedPosition: Int = 0
        set(value) {
            field = value
            updateDisplayText()
            // Listeners run on every assignment, even when the value is unchanged.
            selectionListeners.forEach { it(selectedPosition) }
        }

    init {
        // This is the only listener actually given to the view. The override below just stores the
        // caller's listener, so outside code cannot replace this one.
        super.setOnItemClickListener(AdapterView.OnItemClickListener { parent, view, position, id ->
            handleItemClick(this, parent, view, position, id)
        })
        // An input type of 0 means no text class, so the field cannot be typed into.
        inputType = 0
        setOnClickListener(object : ViewClickListener() {
            override fun onViewClicked(v: View) {
                if (isPopupShowing) {
                    dismissDropDown()
                } else {
                    showDropDown()
                }
            }
        })
    }

    private fun handleItemClick(
        spinner: MaterialSpinner,
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // The position is stored first, so the caller's listener already sees the new text and the
        // adapter's new selection.
        spinner.selectedPosition = position
        spinner.onItemClickListener?.onItemClick(parent, view, position, id)
    }

    private fun updateDisplayText() {
        // Does nothing until an adapter is set, and setAdapter calls it again once one is.
        val adapter = adapter ?: return
        val count = adapter.count
        val value = when {
            // Any index outside 0 until count shows emptyText. With 3 items, both -1 and 3 fall
            // back to it.
            selectedPosition in (0 until count) -> {
                val item = adapter.getItem(selectedPosition)
                when (adapter) {
                    is MaterialSpinnerAdapter<*> -> adapter.getDisplayText(item)
                    else -> item?.toString() ?: emptyText
                }
            }
            else -> emptyText
        }
        // Passing false sets the text without filtering the adapter.
        setText(value, false)
    }

    override fun <T> setAdapter(adapter: T)
            where T : ListAdapter, T : Filterable {
        super.setAdapter(adapter)
        updateDisplayText()
        // Keeps the adapter's selected position in sync with the spinner
        adapterSelectionListener?.let { selectionListeners.remove(it) }
        adapterSelectionListener = null
        if (adapter is MaterialSpinnerAdapter<*>) {
            val listener = PositionSetterFunction(PositionProperty(adapter))
            adapterSelectionListener = listener
            selectionListeners.add(listener)
        }
    }

    override fun setOnItemClickListener(listener: AdapterView.OnItemClickListener?) {
        this.onItemClickListener = listener
    }

    private class PositionSetterFunction(private val property: PositionProperty) : (Int) -> Unit {
        override fun invoke(position: Int) {
            property.position = position
        }
    }

    private class PositionProperty(private val adapter: MaterialSpinnerAdapter<*>) {

        var position: Int
            get() = adapter.selectedPosition
            set(position) {
                adapter.selectedPosition = position
                // Refreshes the rows so the adapter can redraw which item is chosen.
                adapter.notifyDataSetChanged()
            }
    }
}
