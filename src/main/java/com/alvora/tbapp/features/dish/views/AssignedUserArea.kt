/*
 * Inflates a white panel with a name text and a title text, and wraps only the name view in a
 * binding for outside code to fill. Construction throws a NullPointerException naming the resource
 * if either view is missing.
 */
package com.alvora.tbapp.features.dish.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.AssignedUserAreaBinding
import com.alvora.tbapp.R

class AssignedUserArea(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    val binding: AssignedUserAreaBinding

    init {
        // Passing this view as the root attaches the inflated children directly to it, so the
        // findViewById lookups below search those children.
        LayoutInflater.from(context).inflate(R.layout.view_area_assigned_user, this)
        val nameView = findViewById<AppCompatTextView>(R.id.assigned_user_area_name)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.assigned_user_area_name))
        // The title view is only required to exist in the layout
        findViewById<AppCompatTextView>(R.id.assigned_user_area_title)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.assigned_user_area_title))
        // The binding holds the name view alone; nothing here keeps a reference to the title.
        binding = AssignedUserAreaBinding(nameView)

        setBackgroundColor(Color.WHITE)
    }

}
