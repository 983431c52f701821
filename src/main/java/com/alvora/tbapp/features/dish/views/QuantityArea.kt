/*
 * Inflates a white quantity stepper with decrease and increase buttons around a count text, and
 * holds the current quantity and dish action. It passes itself and its binding to a click listener
 * on each button. Its observers set is emptied on ON_DESTROY.
 */
package com.alvora.tbapp.features.dish.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import bindings.QuantityAreaBinding
import com.alvora.tbapp.R
import com.alvora.tbapp.features.dish.models.DishAction
import norsara.com.core.views.onClick
import listeners.DecreaseClickListener
import listeners.IncreaseClickListener

class QuantityArea(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0), LifecycleObserver {
    /**
     * A HashSet, so it holds items of any type without duplicates; the only use shown here is
     * clearing it in onDestroy.
     */
    val observers = HashSet<Any>()
    var quantity = 1
    var dishAction: DishAction = DishAction.ADD
    val binding: QuantityAreaBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_dish_qauntity_area, this)
        val decreaseButton = findViewById<AppCompatImageView>(R.id.area_notes_dish_quantity_decrease_button)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.area_notes_dish_quantity_decrease_button))
        val increaseButton = findViewById<AppCompatImageView>(R.id.area_notes_dish_quantity_increase_button)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.area_notes_dish_quantity_increase_button))
        val quantityText = findViewById<AppCompatTextView>(R.id.area_notes_dish_quantity_quantity_text)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.area_notes_dish_quantity_quantity_text))
        binding = QuantityAreaBinding(decreaseButton, increaseButton,
            quantityText)

        // Forces left-to-right so the decrease and increase buttons keep their places instead of
        // mirroring in right-to-left locales.
        layoutDirection = View.LAYOUT_DIRECTION_LTR
        setBackgroundColor(Color.WHITE)

        // Each listener receives this view and the binding, so it can reach the public quantity,
        // dishAction and the quantity text view.
        increaseButton.onClick(IncreaseClickListener(this, binding))
        decreaseButton.onClick(DecreaseClickListener(this, binding))
    }

    /**
     * Runs only if this view has been added as an observer to a Lifecycle; otherwise observers is
     * never cleared.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        observers.clear()
    }
}
