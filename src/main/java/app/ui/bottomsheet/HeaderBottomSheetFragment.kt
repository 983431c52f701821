/*
 * Base bottom sheet that inflates a given layout and can fill a header title and subtitle from
 * string resources. onCreateDialog is final, so every subclass gets the keyboard resize mode and
 * the same show listener. onViewCreated then sets the header texts. A value of -1 for title or
 * subTitle means no text, and that header view is left as the layout defines it.
 */
package app.ui.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.alvora.tbapp.R
import norsara.com.core.views.show

open class HeaderBottomSheetFragment(
    @LayoutRes private val layoutResource: Int,
    @StringRes private val title: Int = -1,
    @StringRes private val subTitle: Int = -1,
    private val isWithComposeView: Boolean = false
) : BottomSheetDialogFragment() {

    /**
     * Final, so subclasses cannot drop the resize mode or the show listener.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also {
            // window can be null, and then the call is skipped; adjust-resize shrinks the window
            // when the soft keyboard opens.
            it.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

            // The cast relies on super.onCreateDialog returning a BottomSheetDialog and throws
            // ClassCastException otherwise.
            it.setOnShowListener(BottomSheetShowListener(it as BottomSheetDialog))
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(layoutResource, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When isWithComposeView is true, title and subTitle are ignored entirely.
        if (!isWithComposeView) {
            if (title != -1) {
                // The !! throws if the layout lacks this id, so any non-compose layout given a
                // title must contain it; the same holds for the subtitle view below.
                view.findViewById<TextView>(R.id.bottom_sheet_header_title_text)!!.apply {
                    show()
                    setText(title)
                }
            }
            if (subTitle != -1) {
                view.findViewById<TextView>(R.id.bottom_sheet_header_sub_title_text)!!.apply {
                    show()
                    setText(subTitle)
                }
            }
        }
    }
}
