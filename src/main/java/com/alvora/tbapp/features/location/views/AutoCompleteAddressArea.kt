/*
 * Lets the user search for an address, pick one of the suggested predictions, and then type a
 * house number. Typing runs the prediction adapter's filter and shows the list. Clicking a
 * prediction marks the address as selected, so the text written back does not start a new search,
 * and reports the place to every registered listener. The host then calls showHouseNumberInput or
 * showMissingStreetError. Confirming the house number copies it into userAddress and notifies
 * listeners again. As a lifecycle observer, the view drops its listeners and text watcher on
 * destroy.
 */
package com.alvora.tbapp.features.location.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.alvora.tbapp.R
import com.alvora.tbapp.features.location.models.user.UserAddress

import keyboard.KeyboardHelper

import services.getInputMethodManager

import addressarea.AddressAreaListener
import addressarea.AddressInputCollector
import addressarea.HouseNumberTouchListener

import viewextensions.attach

import flows.collectIn

import predictions.AddressPredictionAdapter

import norsara.com.annotations.annotations.GencyclerModel
import norsara.com.core.views.hide
import norsara.com.core.views.show
import norsara.com.gencycler.listeners.OnItemClickedListener

import places.AddressPredictionItem

class AutoCompleteAddressArea(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0), LifecycleObserver, View.OnFocusChangeListener, TextWatcher, OnItemClickedListener<GencyclerModel>, TextView.OnEditorActionListener {

    var userAddress: UserAddress? = null
    /**
     * attachToRoot is true, so the returned view is this layout itself, and every lookup below
     * searches its inflated children.
     */
    val root = LayoutInflater.from(context).inflate(R.layout.auto_complete_address_area, this, true)!!

    val addressInput = root.findViewById<TextInputEditText>(R.id.auto_complete_address_area_input)!!
    val addressInputLayout = root.findViewById<TextInputLayout>(R.id.auto_complete_address_area_input_layout)!!
    val addressTitle = root.findViewById<AppCompatTextView>(R.id.auto_complete_address_area_title)!!
    val houseNumberInput = root.findViewById<TextInputEditText>(R.id.auto_complete_address_area_house_number_input)!!
    val houseNumberGroup = root.findViewById<Group>(R.id.auto_complete_address_area_house_number_group)!!
    val addressList = root.findViewById<RecyclerView>(R.id.auto_complete_address_area_recycler_view)!!
    val addressProgress = root.findViewById<ProgressBar>(R.id.auto_complete_address_area_progress_bar)!!
    val houseNumberProgress = root.findViewById<ProgressBar>(R.id.auto_complete_address_area_house_number_progress_bar)!!

    private val keyboardHelper = KeyboardHelper(getInputMethodManager(context))
    /**
     * True from a prediction click until showHouseNumberInput or showMissingStreetError resets it.
     * While it is true, afterTextChanged skips filtering and onFocusChange leaves the list hidden.
     */
    private var addressSelected = false
    private var houseNumber: String = ""

    val listeners = HashSet<AddressAreaListener>()
    val adapter = AddressPredictionAdapter(context, this)

    val fullAddress: UserAddress?
        get() = userAddress?.apply { houseNumberInput.text?.toString()?.takeIf { it.isNotBlank() }?.let { houseNumber = it } }

    init {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        addressInput.onFocusChangeListener = this
        addressInput.addTextChangedListener(this)
        addressInput.collectIn(AddressInputCollector(this, null))
        houseNumberInput.setOnEditorActionListener(this)
        houseNumberInput.attach(HouseNumberTouchListener(this))
        addressList.layoutManager = layoutManager
        addressList.adapter = adapter
        addressInput.clearFocus()
    }

    /**
     * Call this after a user's address is confirmed to get the house number of the address.
     */
    fun showHouseNumberInput(address: UserAddress) {
        userAddress = address
        addressSelected = false
        addressProgress.hide()
        houseNumberGroup.show()
        houseNumberInput.requestFocus()
        keyboardHelper.inputMethodManager.showSoftInput(root, 0)
    }

    /**
     * Call this when the resolved address has no street.
     */
    fun showMissingStreetError() {
        addressProgress.hide()
        addressSelected = false
        addressInputLayout.isErrorEnabled = true
        addressInputLayout.error = context.getString(R.string.auto_complete_address_area_missing_street_error)
    }

    // TextWatcher
    override fun afterTextChanged(s: Editable?) {
        // Any edit drops the held address. The address passed to showHouseNumberInput after a
        // click is set only after the click's own setText has run this method.
        userAddress = null
        addressInputLayout.isErrorEnabled = false
        addressInputLayout.error = null

        // While a picked prediction's text is being written, the search is skipped, so the list
        // stays hidden.
        if (!addressSelected) {
            if (s.isNullOrEmpty()) addressList.hide() else addressList.show()
            val query = s.toString()
            adapter.apply {
                // Filtering receives the untrimmed text, while the adapter's query field keeps the
                // trimmed form.
                filter.filter(query)
                this.query = query.trim()
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Emptying the set stops any further callbacks to hosts once the owning lifecycle is
        // destroyed.
        listeners.clear()
        houseNumberInput.setOnEditorActionListener(null)
        addressInput.removeTextChangedListener(this)
    }

    // TextView.OnEditorActionListener
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                // Done is consumed only with both a house number and a held address. The
                // unspecified action needs only a house number, and every other action returns
                // false so the system handles it.
                if (houseNumberInput.text.isNullOrEmpty() || userAddress == null) return false
            }
            EditorInfo.IME_ACTION_UNSPECIFIED -> if (houseNumberInput.text.isNullOrEmpty()) return false
            else -> return false
        }

        keyboardHelper.hideKeyboard(root)
        houseNumberProgress.show()
        // The typed number is written into the held address before listeners receive it. With no
        // address held, the keyboard still hides and the progress bar still shows, but no listener
        // is called.
        userAddress?.houseNumber = houseNumberInput.text.toString()
        userAddress?.let { address ->
            listeners.apply { forEach { it.onHouseNumberConfirmed(address) } }
        }
        return true
    }

    // View.OnFocusChangeListener
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            // Gaining focus restarts the flow: errors are cleared, and the house number is emptied
            // and hidden. The list reopens unless a prediction is still marked as selected.
            listeners.apply { forEach { it.onSearchFocusChanged(true) } }
            addressInputLayout.isErrorEnabled = false
            addressInputLayout.error = null
            houseNumberInput.setText("")
            houseNumberGroup.hide()
            if (addressList.visibility != View.VISIBLE && !addressSelected) {
                addressList.show()
            }
        } else if (addressInput.text.isNullOrEmpty()) {
            // Losing focus sends an event only when the field is empty. Leaving the field with
            // text in it notifies nobody.
            listeners.apply { forEach { it.onSearchFocusChanged(false) } }
        }
    }

    // OnItemClickedListener
    override fun onItemClicked(model: GencyclerModel, position: Int) {
        // Only AddressPredictionItem models are expected here; any other model type makes this
        // cast throw.
        model as AddressPredictionItem
        addressList.hide()
        addressProgress.show()
        model.prediction?.let {
            // Set before setText, so the afterTextChanged call that setText triggers skips
            // filtering and keeps the list hidden.
            addressSelected = true
            listeners.apply {
                forEach { listener -> listener.onPlaceResolved(it) }
            }
            addressInput.apply {
                setText(it.getFullText(null))
                clearFocus()
            }
        } ?: listeners.apply { forEach { it.onPlaceNotResolved() } }
    }

}
