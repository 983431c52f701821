/*
 * Handles clicks on a split-payment row's suggestion control by matching the view id. An unmatched
 * id throws IllegalStateException through error().
 */
package com.alvora.tbapp.features.payments.split

import android.view.View

import clicklisteners.ActionClickListener

class SuggestionClickListener(
) : ActionClickListener() {

    override fun onActionClick(view: View) {
        when (
            view.id) {
            else -> error("Unsupported view id ${view.id}")
        }
    }
}
