package base

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import app.ui.bottomsheet.HeaderBottomSheetFragment

/**
 * Bottom sheet that inflates [layoutResource] and shows [title] in its header (-1 leaves it unset).
 */
open class BaseBottomSheetFragment(
    @LayoutRes layoutResource: Int,
    @StringRes title: Int = -1
) : HeaderBottomSheetFragment(layoutResource, title) {

    /**
     * Closes the sheet, allowing state loss so it also works after onSaveInstanceState.
     */
    fun dismissBottomSheet() {
        dismissAllowingStateLoss()
    }
}
