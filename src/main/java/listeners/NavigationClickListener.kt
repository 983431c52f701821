package listeners

import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * A sheet toolbar's navigation (close) button: closes [sheet]. [id] is the decompiled listener's
 * case number.
 */
class NavigationClickListener(
    private val sheet: DialogFragment,
    @Suppress("UNUSED_PARAMETER") id: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        sheet.dismiss()
    }
}
