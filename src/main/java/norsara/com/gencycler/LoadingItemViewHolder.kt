/*
 * Mirrors LoadStateViewHolder field for field, with the same four ids, so any layout inflated for
 * either holder must define all four.
 */
package norsara.com.gencycler

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import com.alvora.tbapp.R

class LoadingItemViewHolder(view: View) : GencyclerHolder(view) {
    val loadingItemErrorTitle: AppCompatTextView = findView(R.id.loading_item_error_title)
    val loadingItemProgressBar: ProgressBar = findView(R.id.loading_item_progress_bar)
    val loadingItemRetryImg: AppCompatImageView = findView(R.id.loading_item_retry_img)
    /**
     * A ConstraintLayout Group, whose visibility change applies to every view it references.
     */
    val loadingItemErrorGroup: Group = findView(R.id.loading_item_error_group)
}
