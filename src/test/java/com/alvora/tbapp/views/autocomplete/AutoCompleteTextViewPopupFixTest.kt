/*
 * Inflates the address selection field's layout under AppTheme and takes the input through its
 * view holder. It then checks the visible display frame that the input reports to its drop-down.
 */
package com.alvora.tbapp.views.autocomplete

import android.graphics.Rect
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import com.alvora.tbapp.R
import norsara.com.gencycler.AddressSelectionFieldViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The address selection field's input (its view holder's), which opens its drop-down above itself. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AutoCompleteTextViewPopupFixTest {

    @Test
    fun theFrameGivenToTheDropDownLeavesNoRoomBelow() {
        // The theme wrapper lets the layout's theme attributes resolve, because the application
        // here is a plain Application.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val input = AddressSelectionFieldViewHolder(LayoutInflater.from(context).inflate(R.layout.item_update_user_details_list, null))
            .itemUpdateUserDetailsInput
        val frame = Rect().also { input.getWindowVisibleDisplayFrame(it) }
        assertEquals(-3000, frame.bottom)
    }
}
