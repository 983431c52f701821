/*
 * Handles clicks on a split-payment row's optional add control by matching the clicked view's id.
 * An id with no branch throws IllegalStateException through error().
 */
package com.alvora.tbapp.features.payments.split

import android.view.View

import clicklisteners.ActionClickListener

class OptionalAddClickListener(
) : ActionClickListener() {

    override fun onActionClick(view: View) {
        when(
            view.id) {
            else -> error("Unsupported view id ${view.id}")
        }
    }

}
